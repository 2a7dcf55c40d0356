/*
 * Course list data for one fragment scope. One method fetches all courses from CourseService using
 * a filter map supplied by the caller, and another fetches the course type list from HomeService.
 * Both return the Retrofit Observable as it comes, and onDestroy clears the injected Gson and
 * Application.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.talrefen.train.mvp.contract.CourseContract;
import com.talrefen.train.mvp.model.api.service.CourseService;
import com.talrefen.train.mvp.model.api.service.HomeService;
import com.talrefen.train.mvp.model.entity.BaseListBean;
import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.talrefen.train.mvp.model.entity.home.CourseTypeBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class CourseModel extends BaseModel implements CourseContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CourseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup runs first, and then both injected fields are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getAllCourse(Map<String, Object> map) {
        // The map is passed whole to getAllCourse, and the result arrives as a BaseListBean page
        // inside BaseResponse.
        return mRepositoryManager.obtainRetrofitService(CourseService.class).getAllCourse(map);
    }

    @Override
    public Observable<BaseListResponse<CourseTypeBean>> getCourseTypeList() {
        // Makes the same HomeService call as HomeModel.getCourseTypeList, so both models give back
        // a BaseListResponse of CourseTypeBean.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getCourseTypeList();
    }

}
