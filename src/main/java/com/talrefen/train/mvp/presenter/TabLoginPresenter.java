/*
 * Drives the login tab. getSMSCode asks the model to send a code and, on success, tells the view
 * to start its countdown; login sends the caller's parameter map and reports the outcome through
 * loginResult. Both requests run through RxUtils.applySchedulers with the root view and an
 * ErrorHandleSubscriber built on the injected RxErrorHandler, so network errors go to that handler
 * and not to the view callbacks below.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;

import com.talrefen.train.app.utils.RxUtils;
import com.talrefen.train.mvp.contract.TabLoginContract;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.mine.LoginBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 登录（密码登录 / 验证码登录）
 */
@FragmentScope
public class TabLoginPresenter extends BasePresenter<TabLoginContract.Model, TabLoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public TabLoginPresenter(TabLoginContract.Model model, TabLoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * On success the view starts its SMS countdown; otherwise the server message is shown.
     */
    public void getSMSCode(String mobile) {
        // The mobile number is passed to the model as given; nothing here checks its format.
        mModel.sendSMSCodeRequest(mobile).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.SMSCodeCountDown();
                        } else {
                            // A refusal from the server, such as a rejected number, shows its
                            // message and starts no countdown.
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * loginResult(true, token) on success, loginResult(false, server message) otherwise.
     */
    public void login(Map<String, Object> params) {
        // The parameter map is sent as built by the view; this method adds nothing to it.
        mModel.login(params).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LoginBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LoginBean> response) {
                        // A success without data is reported as a failure, so a true result always
                        // comes with the token of a LoginBean that exists.
                        if (response.isSuccess() && response.data != null) {
                            mRootView.loginResult(true, response.data.token);
                        } else {
                            mRootView.loginResult(false, response.msg);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, then the injected references are cleared.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
