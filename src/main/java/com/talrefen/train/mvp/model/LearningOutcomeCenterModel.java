/*
 * Fetches the list of other popular certificates by forwarding to MineService. The injected Gson
 * and Application fields are cleared in onDestroy.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.talrefen.train.mvp.contract.LearningOutcomeCenterContract;
import com.talrefen.train.mvp.model.api.service.MineService;
import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.mine.OtherHotCertBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LearningOutcomeCenterModel extends BaseModel implements LearningOutcomeCenterContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearningOutcomeCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Both injected fields are null once this returns.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Returns the service Observable untouched; the list arrives wrapped in BaseListResponse, and
     * the subscriber unwraps it and handles errors.
     */
    @Override
    public Observable<BaseListResponse<OtherHotCertBean>> getOtherHotCert() {
        return mRepositoryManager.obtainRetrofitService(MineService.class).getOtherHotCert();

    }
}
