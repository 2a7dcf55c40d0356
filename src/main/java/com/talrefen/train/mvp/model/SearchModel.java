/*
 * Supplies data for the search screen. There are teacher and course searches keyed by a parameter
 * map, work-type, course-type and keyword lists, and a paged learning-course list. Every method
 * fetches HomeService from the repository manager and returns that service's Observable without
 * transforming it. Gson and Application arrive by field injection and are dropped in onDestroy.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.talrefen.train.mvp.contract.SearchContract;
import com.talrefen.train.mvp.model.api.service.HomeService;
import com.talrefen.train.mvp.model.entity.BaseListBean;
import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.talrefen.train.mvp.model.entity.home.CourseTypeBean;
import com.talrefen.train.mvp.model.entity.home.TeacherBean;
import com.talrefen.train.mvp.model.entity.home.WorkTypeBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SearchModel extends BaseModel implements SearchContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<BaseListBean<TeacherBean>>> getTeacher(Map<String, Object> params) {
        // The params map is forwarded as it is, with no defaults or paging keys added here.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getTeacher(params);
    }

    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCourseByType(Map<String, Object> params) {
        // Delegates to HomeService.searchCourseByType, not to a method that shares this name.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).searchCourseByType(params);
    }

    @Override
    public Observable<BaseListResponse<WorkTypeBean>> getWorkType() {
        // The result comes wrapped in BaseListResponse rather than BaseResponse<BaseListBean>,
        // unlike the search calls, so callers unpack the two shapes differently.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getWorkType();
    }

    @Override
    public Observable<BaseListResponse<CourseTypeBean>> getCourseTypeList() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getCourseTypeList();
    }

    @Override
    public Observable<BaseListResponse<String>> getKeyWords() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getKeyWords();
    }

    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getLearningCourse(int pageNo, int pageSize) {
        // Delegates to getLeaningCourse; pageNo and pageSize pass through unchecked, so the page
        // numbering is whatever HomeService expects.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getLeaningCourse(pageNo, pageSize);
    }


}
