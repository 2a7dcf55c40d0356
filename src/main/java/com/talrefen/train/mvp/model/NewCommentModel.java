/*
 * Data layer for posting a course comment. sendCommend passes the options map to CourseService's
 * createNewCourseComment and returns that Observable as it is. Gson and Application are
 * field-injected and dropped in onDestroy.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.talrefen.train.mvp.contract.NewCommentContract;
import com.talrefen.train.mvp.model.api.service.CourseService;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class NewCommentModel extends BaseModel implements NewCommentContract.Model {
  @Inject Gson mGson;
  @Inject Application mApplication;

  @Inject
  public NewCommentModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }

  @Override
  public Observable<BaseResponse<String>> sendCommend(Map<String, Object> options) {
    // The map is passed through untouched, so its keys and values must already match what the
    // service method expects. An empty map is forwarded as empty.
    return mRepositoryManager.obtainRetrofitService(CourseService.class).createNewCourseComment(options);
  }
}
