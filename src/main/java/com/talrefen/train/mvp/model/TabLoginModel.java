/*
 * Supplies the login screen's data layer: each method fetches the LoginService proxy from the
 * repository manager and returns that call's Observable unchanged, so subscribing, threading and
 * error handling fall to the caller. The Gson and Application fields are filled by field injection
 * after the constructor runs and are cleared in onDestroy.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.talrefen.train.mvp.contract.TabLoginContract;
import com.talrefen.train.mvp.model.api.service.LoginService;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.mine.LoginBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class TabLoginModel extends BaseModel implements TabLoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TabLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Requests an SMS verification code by sending phoneNum as the mobile query parameter; the
     * response declares no typed payload.
     */
    @Override
    public Observable<BaseResponse> sendSMSCodeRequest(String phoneNum) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).getPhoneVerificationCode(phoneNum);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Neither field is read by the request methods here, so those methods do not depend on
        // this cleanup.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<LoginBean>> login(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).login(params);
    }
}
