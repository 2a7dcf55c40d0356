/*
 * Supplies the course and teacher lists for a "more" screen by forwarding each query to the
 * HomeService Retrofit interface that the repository manager provides. Paging arguments, ids and
 * filter maps pass through unchanged. Each method returns the service's Observable with no
 * operators added, so threading, unwrapping of the BaseResponse envelope and error handling fall
 * to whoever subscribes. The Gson and Application fields are set by member injection after
 * construction and cleared in onDestroy.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.talrefen.train.mvp.contract.HomeMoreContract;
import com.talrefen.train.mvp.model.api.service.HomeService;
import com.talrefen.train.mvp.model.entity.BaseListBean;
import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.talrefen.train.mvp.model.entity.home.TeacherBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Scoped to the activity component, so injections within that component receive one shared
 * instance.
 */
@ActivityScope
public class HomeMoreModel extends BaseModel implements HomeMoreContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeMoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup runs first, then both injected references are dropped; after this call neither
     * field may be used.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The service is looked up again on every call rather than kept in a field. freeType is sent
     * as given, and the result is a flat list with no paging.
     */
    @Override
    public Observable<BaseListResponse<CommonCourseBean>> getHotCourse(int freeType) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getHotCourse(freeType);
    }

    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getSelectCourse(int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getSelectCourse(pageNum,pageSize);

    }

    /**
     * Limited-offer courses come from the service's getSpecialOfferCourse call, so the contract
     * name and the service name differ here.
     */
    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getLimitCourse(int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getSpecialOfferCourse(pageNum,pageSize);
    }

    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getFreeCourse(int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getFreeCourse(pageNum,pageSize);
    }

    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCombinationCourse(int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getCombinationCourse(pageNum,pageSize);
    }

    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getProCourse(String proId,int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getProCourse(proId,pageNum,pageSize);
    }

    /**
     * Unlike the paged queries, the filter and paging keys arrive in a map the caller builds, and
     * the map is sent as is.
     */
    @Override
    public Observable<BaseResponse<BaseListBean<TeacherBean>>> getTeacher(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getTeacher(map);
    }

    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getTeacherCourse(String teacherId, int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getTeacherCourse(teacherId,pageNum,pageSize);
    }

    /**
     * Same paged shape as the other course lists; pageNum and pageSize are not checked here.
     */
    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCertCourse(int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getCertCourse(pageNum,pageSize);

    }
}
