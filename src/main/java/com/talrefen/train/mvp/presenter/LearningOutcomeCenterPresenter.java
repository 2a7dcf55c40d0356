/*
 * Fetches the list of other popular certificates once per call and always answers the view through
 * getOtherHotCert. It holds no state. Unlike the ErrorHandleSubscriber presenters, it handles
 * errors itself, so a network failure shows no error message. The injected services are released
 * on destroy.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;

import com.talrefen.train.app.utils.RxUtils;
import com.talrefen.train.mvp.contract.LearningOutcomeCenterContract;
import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.mine.OtherHotCertBean;
import com.talrefen.train.utils.Lists;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 学习成果中心：其他热门证书。A failure gives the view an empty list.
 */
@ActivityScope
public class LearningOutcomeCenterPresenter extends BasePresenter<LearningOutcomeCenterContract.Model, LearningOutcomeCenterContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public LearningOutcomeCenterPresenter(LearningOutcomeCenterContract.Model model, LearningOutcomeCenterContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The model call takes no arguments, so the list does not depend on any input here.
     */
    public void getOtherHotCert() {
        // The second consumer receives every error, so mErrorHandler is never used in this method.
        mModel.getOtherHotCert().compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseListResponse<OtherHotCertBean>>() {
            @Override
            public void accept(BaseListResponse<OtherHotCertBean> response) throws Exception {
                if (response.isSuccess()) {
                    // On success the data goes to the view unchanged. A success with a null body
                    // passes null, not an empty list.
                    mRootView.getOtherHotCert(response.getData());
                } else {
                    mRootView.getOtherHotCert(Lists.newArrayList());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.getOtherHotCert(Lists.newArrayList());
            }
        });
    }

    /**
     * Releases the injected services after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
