/*
 * Loads profile data (user info, a learned-course summary and learning outcomes) and sends a
 * worker-state update, each by forwarding to MineService. It is fragment-scoped, unlike the
 * activity-scoped models here. Results are the raw service Observables wrapped in BaseResponse.
 * Gson and Application are field-injected and nulled in onDestroy.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.talrefen.train.mvp.contract.MineContract;
import com.talrefen.train.mvp.model.api.service.MineService;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.mine.CourseLearnedBean;
import com.talrefen.train.mvp.model.entity.mine.LearningOutComeBean;
import com.talrefen.train.mvp.model.entity.mine.UserBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Scoped to the fragment component, so one instance is shared within it.
 */
@FragmentScope
public class MineModel extends BaseModel implements MineContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup runs first, then both injected references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Backed by the service's getUserInfo call; the contract uses a different name.
     */
    @Override
    public Observable<BaseResponse<UserBean>> getUserdata() {
        return mRepositoryManager.obtainRetrofitService(MineService.class).getUserInfo();

    }

    /**
     * The center data is the service's getUserLearned result, returned unchanged.
     */
    @Override
    public Observable<BaseResponse<CourseLearnedBean>> getCenterData() {
        return mRepositoryManager.obtainRetrofitService(MineService.class).getUserLearned();

    }

    @Override
    public Observable<BaseResponse<LearningOutComeBean>> getLearningOutCome() {
        return mRepositoryManager.obtainRetrofitService(MineService.class).getLearningOutCome();
    }

    /**
     * Takes String values only, unlike the Object-valued maps used for login and teacher queries.
     * The map is sent as is, and the untyped BaseResponse carries no payload type.
     */
    @Override
    public Observable<BaseResponse> updateWorkerState(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(MineService.class).updateWorkerState(map);
    }
}
