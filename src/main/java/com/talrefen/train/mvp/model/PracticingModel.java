/*
 * Fragment-scoped data layer for one practice session. Every method gets ExamService from the
 * repository manager and returns its Observable as it is, with no mapping or threading applied
 * here. Gson and Application are set by field injection and cleared in onDestroy.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.talrefen.train.mvp.contract.PracticingContract;
import com.talrefen.train.mvp.model.api.service.ExamService;
import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.exam.PracticeSummaryBean;
import com.talrefen.train.mvp.model.entity.exam.QuestionBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class PracticingModel extends BaseModel implements PracticingContract.Model {
  @Inject Gson mGson;
  @Inject Application mApplication;

  @Inject
  public PracticingModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // After these assignments, any later read of mGson or mApplication in this model sees null.
    this.mGson = null;
    this.mApplication = null;
  }

  /**
   * Summary, question list and reset all take the same examinationId and courseId pair and pass it
   * on unchanged.
   */
  @Override
  public Observable<BaseResponse<PracticeSummaryBean>> getPracticeSummary(long examinationId, String courseId) {
    return mRepositoryManager.obtainRetrofitService(ExamService.class).getPracticeSummary(examinationId, courseId);
  }

  @Override
  public Observable<BaseListResponse<QuestionBean>> getPracticeQuestion(long examinationId, String courseId) {
    // Unlike the summary, this returns a BaseListResponse, so the questions arrive in a list
    // wrapper rather than as a single bean.
    return mRepositoryManager.obtainRetrofitService(ExamService.class).getPracticeQuestion(examinationId, courseId);
  }

  @Override
  public Observable<BaseResponse<String>> resetPractice(long examinationId, String courseId) {
    // The reset result carries only a String payload, and this method changes nothing held
    // locally.
    return mRepositoryManager.obtainRetrofitService(ExamService.class).resetPractice(examinationId, courseId);
  }

  @Override
  public Observable<BaseResponse<String>> submitPractice(Map<String, Object> options) {
    // Submission takes no id pair of its own. The options map is passed to the service unchanged,
    // whether or not it is empty.
    return mRepositoryManager.obtainRetrofitService(ExamService.class).submitPractice(options);
  }
}
