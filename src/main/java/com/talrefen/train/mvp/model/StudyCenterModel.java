/*
 * Loads the paged course lists of the study center through getUserStudyCourse,
 * getUserPurchaseCourse, getPeopleLearnCourse and getInterestCourse. Each method fetches
 * MineService from the repository manager, forwards page and pageSize unchanged and returns the
 * service's Observable. All four share the response type
 * BaseResponse<BaseListBean<StudyCenterCourseBean>>, so a caller can handle every list the same
 * way.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.talrefen.train.mvp.contract.StudyCenterContract;
import com.talrefen.train.mvp.model.api.service.MineService;
import com.talrefen.train.mvp.model.entity.BaseListBean;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.mine.StudyCenterCourseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Function:学习中心模块
 */
@ActivityScope
public class StudyCenterModel extends BaseModel implements StudyCenterContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // BaseModel's teardown runs before the two references are cleared; none of the fetch
        // methods reads mGson or mApplication.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> getStudyCourse(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(MineService.class).getUserStudyCourse(page, pageSize);
    }

    @Override
    public Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> getPurchaseCourse(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(MineService.class).getUserPurchaseCourse(page, pageSize);
    }

    @Override
    public Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> getPeopleLearnCourse(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(MineService.class).getPeopleLearnCourse(page, pageSize);
    }

    @Override
    public Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> getInterestCourse(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(MineService.class).getInterestCourse(page, pageSize);
    }

}
