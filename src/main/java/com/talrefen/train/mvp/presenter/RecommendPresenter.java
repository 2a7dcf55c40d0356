/*
 * Loads the data sets for a recommendation screen through the model and hands each result to the
 * view. Every loader has the same shape: it takes an observable from the model, composes it with
 * RxUtils.applySchedulers bound to the view, and subscribes with one success consumer and one
 * error consumer. A successful response sends its payload to the matching view callback. An
 * unsuccessful response or a stream error sends a new list from Lists.newArrayList() to that same
 * callback, and paged loaders also send a fallback total, so the view is called on failure as well
 * as on success. The injected fields are set after construction and cleared in onDestroy.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;

import com.talrefen.train.app.utils.RxUtils;
import com.talrefen.train.mvp.contract.RecommendContract;
import com.talrefen.train.mvp.model.entity.BaseListBean;
import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.home.BannerBean;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.talrefen.train.mvp.model.entity.home.TeacherBean;
import com.talrefen.train.mvp.model.entity.home.WorkTypeBean;
import com.talrefen.train.utils.Lists;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger scope annotation, so a component carrying this scope reuses one presenter instance
 * instead of building a new one on each injection.
 */
@FragmentScope
public class RecommendPresenter extends BasePresenter<RecommendContract.Model, RecommendContract.View> {

    /**
     * Package-private so that RecommendPresenter_MembersInjector can assign it directly; like the
     * other three injected fields it is null until that injector runs after the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;


    /**
     * Constructor injection supplies only the model and the view; BasePresenter keeps them as the
     * mModel and mRootView that every loader below reads.
     */
    @Inject
    public RecommendPresenter(RecommendContract.Model model, RecommendContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getAllData() {
        // Requests the banner the same way getBanner does, but without calling showLoading first.
        mModel.banner().compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseListResponse<BannerBean>>() {
            @Override
            public void accept(BaseListResponse<BannerBean> response) throws Exception {
                // isSuccess decides between the real payload and a new list, so a rejected
                // response reaches the view as a list rather than being skipped.
                if (response.isSuccess()) {
                    mRootView.banner(response.getData());
                } else {
                    mRootView.banner(Lists.newArrayList());
                }
            }
        }, new Consumer<Throwable>() {
            // Passing an error consumer keeps RxJava from sending the failure to its global error
            // path, and the view receives a new list instead.
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.banner(Lists.newArrayList());
            }
        });

        Observable.concat(mModel.banner().compose(RxUtils.applySchedulers(mRootView)), mModel.getHotCourse(1).compose(RxUtils.applySchedulers(mRootView)),mModel.getInterestCourse(1,10).compose(RxUtils.applySchedulers(mRootView))).subscribe(new Consumer() {
            @Override
            public void accept(Object response) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    public void getBanner() {
        // Called before the request is built, so the loading state is already showing while the
        // banner call is in flight.
        mRootView.showLoading();
        mModel.banner().compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseListResponse<BannerBean>>() {
            @Override
            public void accept(BaseListResponse<BannerBean> response) throws Exception {
                if (response.isSuccess()) {
                    mRootView.banner(response.getData());
                } else {
                    mRootView.banner(Lists.newArrayList());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.banner(Lists.newArrayList());
            }
        });
    }

    /**
     * freeType is passed to the model unchanged; getAllData asks for hot courses with the value 1.
     */
    public void getHotCourse(int freeType) {
        mModel.getHotCourse(freeType).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseListResponse<CommonCourseBean>>() {
            @Override
            public void accept(BaseListResponse<CommonCourseBean> response) throws Exception {
                if (response.isSuccess()) {
                    mRootView.hotCourse(response.getData());
                } else {
                    mRootView.hotCourse(Lists.newArrayList());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.hotCourse(Lists.newArrayList());
            }
        });
    }

    /**
     * Paged loader: page and perPage go to the model as given, so page 2 with perPage 10 requests
     * that exact slice, and the view receives the items together with a total count.
     */
    public void getSelectCourse(int page, int perPage) {
        mModel.getSelectCourse(page, perPage).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
            @Override
            public void accept(BaseResponse<BaseListBean<CommonCourseBean>> response) throws Exception {
                if (response.isSuccess()) {
                    // response.getData() is the BaseListBean page wrapper; its own getData() is
                    // the item list and getTotalCount() is the overall count the view can use for
                    // paging.
                    mRootView.selectCourse(response.getData().getData(), response.getData().getTotalCount());
                } else {
                    // A rejected response and a stream error both report a new list with a total
                    // of 0.
                    mRootView.selectCourse(Lists.newArrayList(), 0);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.selectCourse(Lists.newArrayList(), 0);
            }
        });
    }

    /**
     * Same paged flow as getSelectCourse, with the result delivered through limitCourse.
     */
    public void getLimitCourse(int page, int perPage) {
        mModel.getLimitCourse(page, perPage).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
            @Override
            public void accept(BaseResponse<BaseListBean<CommonCourseBean>> response) throws Exception {
                if (response.isSuccess()) {
                    mRootView.limitCourse(response.getData().getData(), response.getData().getTotalCount());
                } else {
                    mRootView.limitCourse(Lists.newArrayList(), 0);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.limitCourse(Lists.newArrayList(), 0);
            }
        });
    }

    /**
     * Same paged flow as getSelectCourse, with the result delivered through freeCourse.
     */
    public void getFreeCourse(int page, int perPage) {
        mModel.getFreeCourse(page, perPage).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
            @Override
            public void accept(BaseResponse<BaseListBean<CommonCourseBean>> response) throws Exception {
                if (response.isSuccess()) {
                    mRootView.freeCourse(response.getData().getData(), response.getData().getTotalCount());
                } else {
                    mRootView.freeCourse(Lists.newArrayList(), 0);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.freeCourse(Lists.newArrayList(), 0);
            }
        });
    }

    /**
     * Same paged flow as getSelectCourse, with the result delivered through combinationCourse.
     */
    public void getCombinationCourse(int page, int perPage) {
        mModel.getCombinationCourse(page, perPage).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
            @Override
            public void accept(BaseResponse<BaseListBean<CommonCourseBean>> response) throws Exception {
                if (response.isSuccess()) {
                    mRootView.combinationCourse(response.getData().getData(), response.getData().getTotalCount());
                } else {
                    mRootView.combinationCourse(Lists.newArrayList(), 0);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.combinationCourse(Lists.newArrayList(), 0);
            }
        });
    }

    /**
     * Unpaged like getBanner: the response data goes to workType as it is, with no total count.
     */
    public void getWorkType() {
        mModel.getWorkType().compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseListResponse<WorkTypeBean>>() {
            @Override
            public void accept(BaseListResponse<WorkTypeBean> response) throws Exception {
                if (response.isSuccess()) {
                    mRootView.workType(response.getData());
                } else {
                    mRootView.workType(Lists.newArrayList());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.workType(Lists.newArrayList());
            }
        });
    }

    /**
     * workTypeId is forwarded to the model unchanged, alongside the paging values.
     */
    public void getProCourse(String workTypeId, int page, int perPage) {
        // On success the view gets the page items and total count through proCourse; on failure it
        // gets a new list and 0.
        mModel.getProCourse(workTypeId, page, perPage).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
            @Override
            public void accept(BaseResponse<BaseListBean<CommonCourseBean>> response) throws Exception {
                if (response.isSuccess()) {
                    mRootView.proCourse(response.getData().getData(), response.getData().getTotalCount());
                } else {
                    mRootView.proCourse(Lists.newArrayList(), 0);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.proCourse(Lists.newArrayList(), 0);
            }
        });
    }

    /**
     * The query map goes to the model as it is; only the item list from the page wrapper is passed
     * on, and the total count is dropped.
     */
    public void getTeacher(Map<String, Object> map) {
        mModel.getTeacher(map).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseResponse<BaseListBean<TeacherBean>>>() {
            @Override
            public void accept(BaseResponse<BaseListBean<TeacherBean>> response) throws Exception {
                if (response.isSuccess()) {
                    mRootView.teacher(response.getData().getData());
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

    public void getInterestCourse(int page, int perPage) {
        mModel.getInterestCourse(page, perPage).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
            @Override
            public void accept(BaseResponse<BaseListBean<CommonCourseBean>> response) throws Exception {
                if (response.isSuccess()) {
                    mRootView.interestCourse(response.getData().getData(), response.getData().getTotalCount());
                } else {
                    // Unlike the other paged loaders, the fallback total here is -1 rather than 0,
                    // both for a rejected response and for a stream error.
                    mRootView.interestCourse(Lists.newArrayList(), -1);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.interestCourse(Lists.newArrayList(), -1);
            }
        });
    }

    /**
     * Same paged flow as getSelectCourse, with the result delivered through learningCourse.
     */
    public void getLearningCourse(int page, int perPage) {
        mModel.getLearningCourse(page, perPage).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
            @Override
            public void accept(BaseResponse<BaseListBean<CommonCourseBean>> response) throws Exception {
                if (response.isSuccess()) {
                    mRootView.learningCourse(response.getData().getData(), response.getData().getTotalCount());
                } else {
                    mRootView.learningCourse(Lists.newArrayList(), 0);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.learningCourse(Lists.newArrayList(), 0);
            }
        });
    }

    /**
     * Same paged flow as getSelectCourse, with the result delivered through certCourse.
     */
    public void getCertCourse(int page, int perPage) {
        mModel.getCertCourse(page, perPage).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
            @Override
            public void accept(BaseResponse<BaseListBean<CommonCourseBean>> response) throws Exception {
                if (response.isSuccess()) {
                    mRootView.certCourse(response.getData().getData(), response.getData().getTotalCount());
                } else {
                    mRootView.certCourse(Lists.newArrayList(), 0);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.certCourse(Lists.newArrayList(), 0);
            }
        });
    }
}
