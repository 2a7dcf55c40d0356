/*
 * Network access for the register and reset-password screens. Each contract method fetches
 * LoginService from the repository manager and returns its Observable unchanged, with no added
 * parameters or error handling. Gson and Application are filled by field injection after
 * construction and cleared in onDestroy.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.talrefen.train.mvp.contract.RegisterContract;
import com.talrefen.train.mvp.model.api.service.LoginService;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Function:注册/重置密码页面模块
 */
@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The BaseModel teardown runs first; after that the model stops holding the Application
        // and Gson references.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseResponse> sendSMSCodeRequest(String phone) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).getPhoneVerificationCode(phone);
    }

    @Override
    public Observable<BaseResponse> register(Map<String, Object> params) {
        // The params map goes to LoginService as it is; the same pass-through applies to resetPwd
        // below.
        return mRepositoryManager.obtainRetrofitService(LoginService.class).register(params);
    }

    @Override
    public Observable<BaseResponse> resetPwd(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).resetPWD(params);
    }

}
