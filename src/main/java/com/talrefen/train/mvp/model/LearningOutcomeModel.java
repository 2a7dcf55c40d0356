/*
 * Fetches the user's certificates as two separate lists: those not yet obtained and those
 * obtained. Each is a forward to the matching MineService call. Results come back as the service's
 * Observable with no operators applied, and the injected Gson and Application fields are cleared
 * in onDestroy.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.talrefen.train.mvp.contract.LearningOutcomeContract;
import com.talrefen.train.mvp.model.api.service.MineService;
import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.mine.CertBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LearningOutcomeModel extends BaseModel implements LearningOutcomeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearningOutcomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup first, then drops both references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * No paging arguments are passed, unlike the course queries in HomeMoreModel; the result is a
     * flat BaseListResponse.
     */
    @Override
    public Observable<BaseListResponse<CertBean>> getNotObtainedCert() {
        return mRepositoryManager.obtainRetrofitService(MineService.class).getNotObtainedCert();

    }

    /**
     * Mirrors getNotObtainedCert but calls the obtained-certificate endpoint.
     */
    @Override
    public Observable<BaseListResponse<CertBean>> getObtainedCert() {
        return mRepositoryManager.obtainRetrofitService(MineService.class).getObtainedCert();

    }
}
