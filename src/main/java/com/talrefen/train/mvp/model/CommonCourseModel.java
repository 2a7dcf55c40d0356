/*
 * Supplies a fragment-scoped Model that fetches grouped courses by type from HomeService through
 * the repository manager. The request's Observable is returned as is, so the caller subscribes and
 * handles failures. The injected Gson and Application are not used here beyond being released on
 * destroy.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.talrefen.train.mvp.contract.CommonCourseContract;
import com.talrefen.train.mvp.model.api.service.HomeService;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.home.CommonCourseGroupBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class CommonCourseModel extends BaseModel implements CommonCourseContract.Model {
  @Inject
  Gson mGson;
  @Inject
  Application mApplication;

  @Inject
  public CommonCourseModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    // Runs the base teardown, then nulls the injected fields; getCourseByType still works
    // afterwards, because it uses only mRepositoryManager.
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }

  @Override
  public Observable<BaseResponse<CommonCourseGroupBean>> getCourseByType(Map<String, Object> map) {
    // The query map goes to the service exactly as the caller built it; nothing here adds, checks
    // or copies entries.
    return mRepositoryManager.obtainRetrofitService(HomeService.class).getCourseByType(map);
  }
}
