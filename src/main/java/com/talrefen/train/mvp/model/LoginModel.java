/*
 * Sends the two login requests, an SMS verification code for a phone number and the login itself,
 * by forwarding to LoginService. Each method returns the service Observable directly; the caller
 * subscribes and reads the BaseResponse. Gson and Application arrive by field injection and are
 * nulled in onDestroy.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.talrefen.train.mvp.contract.LoginContract;
import com.talrefen.train.mvp.model.api.service.LoginService;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.mine.LoginBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * After the base cleanup, both injected fields become null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * No format check is done here; the phone string is forwarded unchanged to
     * getPhoneVerificationCode.
     */
    @Override
    public Observable<BaseResponse> sendSMSCodeRequest(String phone) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).getPhoneVerificationCode(phone);
    }

    /**
     * The map carries whatever login fields the caller put in and is passed through as is, without
     * validation.
     */
    @Override
    public Observable<BaseResponse<LoginBean>> login(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).login(map);
    }
}
