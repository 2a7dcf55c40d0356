/*
 * Loads the course list and the course types for a fragment-scoped screen, each through one
 * request to mModel whose result goes to a matching method on mRootView. getAllCourse gives the
 * view the data on success, and an empty list with total 0 after a failed response or a request
 * error. getCourseTypeList reports back only when a response arrives, because request errors go to
 * mErrorHandler instead. onDestroy drops the injected references.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;

import com.talrefen.train.app.utils.RxUtils;
import com.talrefen.train.mvp.contract.CourseContract;
import com.talrefen.train.mvp.model.entity.BaseListBean;
import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.talrefen.train.mvp.model.entity.home.CourseTypeBean;
import com.talrefen.train.utils.Lists;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 课程模块
 *
 */
@FragmentScope
public class CoursePresenter extends BasePresenter<CourseContract.Model, CourseContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;


    @Inject
    public CoursePresenter(CourseContract.Model model, CourseContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }

    public void getAllCourse(Map<String, Object> params) {
        // Loading is shown before the request, and this method does not call hideLoading itself.
        mRootView.showLoading();
        // Plain Consumers are used here, so a request error reaches the second Consumer instead of
        // mErrorHandler.
        mModel.getAllCourse(params).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
            @Override
            public void accept(BaseResponse<BaseListBean<CommonCourseBean>> response) throws Exception {
                if (response.isSuccess()) {
                    mRootView.getAllCourse(response.getData().data, response.getData().getTotalCount());
                } else {
                    // A non-success response and a request error, handled below, both give the
                    // view the result of Lists.newArrayList() and total 0. The view therefore
                    // cannot tell a failure from an empty result.
                    mRootView.getAllCourse(Lists.newArrayList(), 0);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.getAllCourse(Lists.newArrayList(), 0);
            }
        });
    }

    public void getCourseTypeList() {
        // Request errors go to mErrorHandler and the view gets no call. Only a non-success
        // response that does arrive produces the Lists.newArrayList() fallback.
        mModel.getCourseTypeList().compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseListResponse<CourseTypeBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseListResponse<CourseTypeBean> response) {
                if (response.isSuccess()) {
                    mRootView.getCourseTypeList(response.getData());
                } else {
                    mRootView.getCourseTypeList(Lists.newArrayList());
                }
            }
        });
    }
}
