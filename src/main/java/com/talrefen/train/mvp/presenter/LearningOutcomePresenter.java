/*
 * Loads the user's certificates in two independent lists, those not yet obtained and those
 * obtained. Each request feeds its own view method. The two share no state, so the caller may run
 * them in either order or together. Errors go to a local consumer instead of mErrorHandler, so no
 * error message is shown. A successful body is forwarded unchanged and may be null.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;

import com.talrefen.train.app.utils.RxUtils;
import com.talrefen.train.mvp.contract.LearningOutcomeContract;
import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.mine.CertBean;
import com.talrefen.train.utils.Lists;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 学习成果：待获证 / 已获证。A failure gives the view an empty list.
 */
@ActivityScope
public class LearningOutcomePresenter extends BasePresenter<LearningOutcomeContract.Model, LearningOutcomeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public LearningOutcomePresenter(LearningOutcomeContract.Model model, LearningOutcomeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Certificates not yet obtained. Each call makes one request and gets exactly one
     * getNotObtainedCert back, whatever the outcome.
     */
    public void getNotObtainedCert() {
        mModel.getNotObtainedCert().compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseListResponse<CertBean>>() {
            @Override
            public void accept(BaseListResponse<CertBean> response) throws Exception {
                if (response.isSuccess()) {
                    // Forwarded unchanged, so a successful response with null data passes null to
                    // the view.
                    mRootView.getNotObtainedCert(response.getData());
                } else {
                    mRootView.getNotObtainedCert(Lists.newArrayList());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The throwable is dropped unused. The view only sees an empty list.
                mRootView.getNotObtainedCert(Lists.newArrayList());
            }
        });
    }

    /**
     * Obtained certificates, handled the same way as getNotObtainedCert but reported through
     * getObtainedCert.
     */
    public void getObtainedCert() {
        mModel.getObtainedCert().compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseListResponse<CertBean>>() {
            @Override
            public void accept(BaseListResponse<CertBean> response) throws Exception {
                if (response.isSuccess()) {
                    // Forwarded as received. A null body reaches the view as null.
                    mRootView.getObtainedCert(response.getData());
                } else {
                    mRootView.getObtainedCert(Lists.newArrayList());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The error is swallowed here; neither mErrorHandler nor showMessage is used.
                mRootView.getObtainedCert(Lists.newArrayList());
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
