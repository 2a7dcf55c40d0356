/*
 * Handles SMS codes, sign-up and password reset. Each method sends one request through the model,
 * composes it with RxUtils.applySchedulers bound to the view, and subscribes with an
 * ErrorHandleSubscriber built on the injected RxErrorHandler. Only onNext is overridden, so stream
 * errors go to that handler, while a response marked unsuccessful shows its msg through
 * showMessage. The injected fields are cleared in onDestroy.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;

import com.talrefen.train.app.utils.RxUtils;
import com.talrefen.train.mvp.contract.RegisterContract;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 注册
 */
@ActivityScope
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {
    /**
     * Every subscriber is built with this handler, so it must be injected before any request
     * method is called.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View rootView) {
        super(model, rootView);
    }

    /**
     * On success the view starts its SMS countdown; on a rejected response only the server message
     * is shown and no countdown starts.
     */
    public void getSMSCode(String phone) {
        mModel.sendSMSCodeRequest(phone).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.SMSCodeCountDown();
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The params map is forwarded unchanged; a rejected response shows the message and never calls
     * registerResult(false).
     */
    public void register(Map<String, Object> params) {
        mModel.register(params).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.registerResult(true);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * Success is reported through the same registerResult(true) callback that register uses, so
     * the view gets an identical signal for both flows.
     */
    public void resetPwd(Map<String, Object> params) {
        mModel.resetPwd(params).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.registerResult(true);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }
}
