/*
 * Loads one certificate's detail by id and hands it to the view. A server-side failure shows the
 * returned message instead, and transport errors go to mErrorHandler. The injected services are
 * released on destroy.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;

import com.talrefen.train.app.utils.RxUtils;
import com.talrefen.train.mvp.contract.CertInfoContract;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.mine.CertDetailBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 证书详情
 */
@ActivityScope
public class CertInfoPresenter extends BasePresenter<CertInfoContract.Model, CertInfoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CertInfoPresenter(CertInfoContract.Model model, CertInfoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取证书详情
     */
    public void getCertDetail(String certificateId) {
        // The id goes to the model unchanged, and the view call carries the presenter method's
        // name.
        mModel.getCertDetail(certificateId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CertDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CertDetailBean> response) {
                        if (response.isSuccess()) {
                            // On success the data is forwarded exactly as received, so the view
                            // must cope with a null body.
                            mRootView.getCertDetail(response.data);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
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
