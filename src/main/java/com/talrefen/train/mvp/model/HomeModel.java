/*
 * Home screen data for one fragment scope with a single request, the course type list from
 * HomeService, returned as the Retrofit Observable without changes. Gson and Application are
 * injected into fields and set to null in onDestroy.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.talrefen.train.mvp.contract.HomeContract;
import com.talrefen.train.mvp.model.api.service.HomeService;
import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.home.CourseTypeBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then both injected fields are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseListResponse<CourseTypeBean>> getCourseTypeList() {
        // This model caches nothing, and each call asks the repository manager for HomeService
        // again.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getCourseTypeList();
    }
}
