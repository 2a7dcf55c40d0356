/*
 * Fetches the list of course types for a fragment screen and passes it to the view's
 * getCourseTypeList callback, after first calling showLoading. A successful response delivers its
 * data. A failed response or an error delivers the list from Lists.newArrayList() instead, so the
 * callback is reached either way. onDestroy clears the four injected framework fields after the
 * base teardown.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;

import com.talrefen.train.app.utils.RxUtils;
import com.talrefen.train.mvp.contract.HomeContract;
import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.home.CourseTypeBean;
import com.talrefen.train.utils.Lists;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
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

    public void getCourseTypeList() {
        // Called before subscribing. Nothing in this method hides the loading state again, so that
        // is left to the view or to the transformer applied next.
        mRootView.showLoading();
        mModel.getCourseTypeList().compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Consumer<BaseListResponse<CourseTypeBean>>() {
                    @Override
                    public void accept(BaseListResponse<CourseTypeBean> bean) throws Exception {
                            if (bean.isSuccess()) {
                                // BaseListResponse.getData() is the list itself, so no inner
                                // unwrap is needed here.
                                mRootView.getCourseTypeList(bean.getData());
                            } else {
                                mRootView.getCourseTypeList(Lists.newArrayList());
                            }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                            // The throwable is discarded and mErrorHandler is not used; only the
                            // fallback list reaches the view.
                            mRootView.getCourseTypeList(Lists.newArrayList());
                    }
                });
    }

}
