/*
 * Supplies the data layer for an activity-scoped screen. Each of its five queries obtains the
 * MineService proxy from the repository manager and returns the call's Observable as is, leaving
 * subscription, threading and errors to the caller. Gson and Application arrive by field injection
 * after construction and are cleared in onDestroy; none of the request methods read them.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.talrefen.train.mvp.contract.UpHouseholderContract;
import com.talrefen.train.mvp.model.api.service.MineService;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.course.CourseBean;
import com.talrefen.train.mvp.model.entity.mine.MemberShipBean;
import com.talrefen.train.mvp.model.entity.mine.UserBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class UpHouseholderModel extends BaseModel implements UpHouseholderContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UpHouseholderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<UserBean>> getUserdata() {
        return  mRepositoryManager.obtainRetrofitService(MineService.class).getUserInfo();
    }

    @Override
    public Observable<BaseResponse<CourseBean>> getCourseDetail() {
        return  mRepositoryManager.obtainRetrofitService(MineService.class).getCourseDetail();
    }

    @Override
    public Observable<BaseResponse<MemberShipBean>> getMemberInfo() {
        return  mRepositoryManager.obtainRetrofitService(MineService.class).getMemberInfo();
    }

    /**
     * Uses the same MemberShipBean payload type as getMemberInfo, though it targets its own
     * MineService method.
     */
    @Override
    public Observable<BaseResponse<MemberShipBean>> getPayUrl() {
        return  mRepositoryManager.obtainRetrofitService(MineService.class).getPayUrl();
    }

    @Override
    public Observable<BaseResponse> getLockHousekeeper(Map<String, String> params) {
        return  mRepositoryManager.obtainRetrofitService(MineService.class).getLockHousekeeper(params);
    }
}
