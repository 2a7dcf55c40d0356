/*
 * Supplies the course-comment Model for an activity, turning a comment request into a paged call
 * on CourseService through the repository manager. The Observable is returned unchanged to the
 * caller, who subscribes and handles errors. The injected Gson and Application play no part in the
 * request and are cleared when the model is destroyed.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.talrefen.train.mvp.contract.CommentContract;
import com.talrefen.train.mvp.model.api.service.CourseService;
import com.talrefen.train.mvp.model.entity.BaseListBean;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.course.CourseCommentBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CommentModel extends BaseModel implements CommentContract.Model {
  @Inject
  Gson mGson;
  @Inject
  Application mApplication;

  @Inject
  public CommentModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    // The base teardown comes first, then both injected fields are nulled to drop the references.
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }

  @Override
  public Observable<BaseResponse<BaseListBean<CourseCommentBean>>> getComment(String courseId,int page,int size) {
    // courseId, page and size reach the service unchanged, with no range check, so a page of 0 or
    // a negative size is sent exactly as given.
    return mRepositoryManager.obtainRetrofitService(CourseService.class).getCourseCommentList(courseId,page,size);
  }
}
