/*
 * Loads course and teacher lists for a screen with several sections and hands each list to its own
 * view callback. Every loader has the same shape: call the model, compose it with
 * RxUtils.applySchedulers given the view, then subscribe with one consumer for results and one for
 * errors. On success the items are unwrapped and passed on. If the response reports failure, or an
 * error arrives, the same callback gets the list from Lists.newArrayList() instead, so the view is
 * reached on every path. onDestroy drops the injected framework fields.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;

import com.talrefen.train.app.utils.RxUtils;
import com.talrefen.train.mvp.contract.HomeMoreContract;
import com.talrefen.train.mvp.model.entity.BaseListBean;
import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.talrefen.train.mvp.model.entity.home.TeacherBean;
import com.talrefen.train.utils.Lists;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class HomeMorePresenter extends BasePresenter<HomeMoreContract.Model, HomeMoreContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Model and view go to BasePresenter, which exposes them as mModel and mRootView, and every
     * loader below relies on those.
     */
    @Inject
    public HomeMorePresenter(HomeMoreContract.Model model, HomeMoreContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then clears the four injected references so this presenter no
     * longer holds the error handler, manager, loader or application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Unlike the paged loaders, this one takes only freeType and receives a BaseListResponse,
     * whose getData() is already the item list, so there is no second unwrap.
     */
    public void getHotCourse(int freeType) {
        mModel.getHotCourse(freeType)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Consumer<BaseListResponse<CommonCourseBean>>() {
                    @Override
                    public void accept(BaseListResponse<CommonCourseBean> bean) throws Exception {
                        // isSuccess() chooses between real data and the fallback; a failed
                        // response is not treated as an error, and the view just gets the list
                        // from Lists.newArrayList().
                        if (bean.isSuccess()) {
                            mRootView.hotCourse(bean.getData());
                        } else {
                            mRootView.hotCourse(Lists.newArrayList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The throwable itself is not used and mErrorHandler is not involved; the
                        // view only gets the fallback list.
                        mRootView.hotCourse(Lists.newArrayList());
                    }
                });
    }

    /**
     * page and pageSize go to the model unchanged. Each call delivers only that page's
     * items; nothing here appends to earlier pages.
     */
    public void getSelectCourse(int page, int pageSize) {
        mModel.getSelectCourse(page, pageSize)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
                    @Override
                    public void accept(BaseResponse<BaseListBean<CommonCourseBean>> bean) throws Exception {
                        if (bean.isSuccess()) {
                            // Unwraps two levels: BaseResponse.getData() gives the BaseListBean
                            // page wrapper, and its getData() gives the items. If the wrapper is
                            // null, RxJava's subscribe routes the exception thrown here to the
                            // error consumer below, so the view still gets the fallback.
                            mRootView.selectCourse(bean.getData().getData());
                        } else {
                            mRootView.selectCourse(Lists.newArrayList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same fallback as a failed response, so the view cannot tell a network
                        // error from an unsuccessful reply.
                        mRootView.selectCourse(Lists.newArrayList());
                    }
                });
    }

    // 限免专区
    public void getLimitCourse(int page, int pageSize) {
        // Same flow as getSelectCourse, with a different model call and limitCourse as the view
        // callback; page and pageSize pass through unchanged.
        mModel.getLimitCourse(page, pageSize)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
                    @Override
                    public void accept(BaseResponse<BaseListBean<CommonCourseBean>> bean) throws Exception {
                        if (bean.isSuccess()) {
                            mRootView.limitCourse(bean.getData().getData());
                        } else {
                            mRootView.limitCourse(Lists.newArrayList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.limitCourse(Lists.newArrayList());
                    }
                });
    }

    // 免费课程
    public void getFreeCourse(int page, int pageSize) {
        // Paged like the other course loaders; both the failure and the error path end in
        // freeCourse with the fallback list.
        mModel.getFreeCourse(page, pageSize)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
                    @Override
                    public void accept(BaseResponse<BaseListBean<CommonCourseBean>> bean) throws Exception {
                        if (bean.isSuccess()) {
                            mRootView.freeCourse(bean.getData().getData());
                        } else {
                            mRootView.freeCourse(Lists.newArrayList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.freeCourse(Lists.newArrayList());
                    }
                });
    }

    // 组合课程
    public void getCombinationCourse(int page, int pageSize) {
        // Results and fallbacks both go to combinationCourse; the nesting and unwrapping match the
        // other paged loaders.
        mModel.getCombinationCourse(page, pageSize)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
                    @Override
                    public void accept(BaseResponse<BaseListBean<CommonCourseBean>> bean) throws Exception {
                        if (bean.isSuccess()) {
                            mRootView.combinationCourse(bean.getData().getData());
                        } else {
                            mRootView.combinationCourse(Lists.newArrayList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.combinationCourse(Lists.newArrayList());
                    }
                });
    }

    // 专业技能
    public void getProCourse(String workTypeId, int page, int pageSize) {
        // workTypeId is passed to the model first, ahead of page and pageSize, and is not checked
        // here, so a null or empty value reaches the model as given.
        mModel.getProCourse(workTypeId, page, pageSize)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
                    @Override
                    public void accept(BaseResponse<BaseListBean<CommonCourseBean>> bean) throws Exception {
                        if (bean.isSuccess()) {
                            mRootView.proCourse(bean.getData().getData());
                        } else {
                            mRootView.proCourse(Lists.newArrayList());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.proCourse(Lists.newArrayList());
                    }
                });
    }

    // 证书
    public void getCertCourse(int page, int pageSize) {
        // Same paged flow as the loaders above, delivering to certCourse.
        mModel.getCertCourse(page, pageSize)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
                    @Override
                    public void accept(BaseResponse<BaseListBean<CommonCourseBean>> bean) throws Exception {
                        if (bean.isSuccess()) {
                            mRootView.certCourse(bean.getData().getData());
                        } else {
                            mRootView.certCourse(Lists.newArrayList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.certCourse(Lists.newArrayList());
                    }
                });
    }

    /**
     * Takes a map the caller has built instead of separate page arguments, and hands it to the
     * model unchanged. Its keys and values must therefore already be in the form the model's
     * request expects.
     */
    public void getTeacher(Map<String, Object> map) {
        mModel.getTeacher(map)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Consumer<BaseResponse<BaseListBean<TeacherBean>>>() {
                    @Override
                    public void accept(BaseResponse<BaseListBean<TeacherBean>> bean) throws Exception {
                        if (bean.isSuccess()) {
                            // Teacher results use the same BaseResponse and BaseListBean nesting
                            // as the course pages, only with TeacherBean items.
                            mRootView.teacher(bean.getData().getData());
                        } else {
                            mRootView.teacher(Lists.newArrayList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.teacher(Lists.newArrayList());
                    }
                });
    }

    /**
     * teacherId, page and pageSize go to the model in that order. Results and fallbacks arrive
     * through teachCourse.
     */
    public void getTeacherCourse(String teacherId, int page, int pageSize) {
        mModel.getTeacherCourse(teacherId, page, pageSize)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
                    @Override
                    public void accept(BaseResponse<BaseListBean<CommonCourseBean>> bean) throws Exception {
                        if (bean.isSuccess()) {
                            mRootView.teachCourse(bean.getData().getData());
                        } else {
                            mRootView.teachCourse(Lists.newArrayList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.teachCourse(Lists.newArrayList());
                    }
                });
    }

}
