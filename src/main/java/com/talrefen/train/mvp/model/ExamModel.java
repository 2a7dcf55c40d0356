/*
 * Exam data for one fragment scope: every method forwards its arguments to ExamService and returns
 * the Observable unchanged. The calls read an exam summary and its questions, start the exam,
 * submit answers either as a map or as the full question list, and fetch the result. This model
 * enforces no order among these calls, so an order such as starting before handing in is left to
 * the caller.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.talrefen.train.mvp.contract.ExamContract;
import com.talrefen.train.mvp.model.api.service.ExamService;
import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.exam.ExamResultBean;
import com.talrefen.train.mvp.model.entity.exam.ExamSummaryBean;
import com.talrefen.train.mvp.model.entity.exam.QuestionBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class ExamModel extends BaseModel implements ExamContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ExamModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected fields after the base cleanup. The request methods read only
     * mRepositoryManager and never read these fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<ExamSummaryBean>> getExamSummary(long examinationId, String courseId) {
        // examinationId and courseId are passed on each call, and the model keeps no exam session
        // state.
        return mRepositoryManager.obtainRetrofitService(ExamService.class).getExamSummary(examinationId, courseId);
    }

    /**
     * 获取问题集
     */
    @Override
    public Observable<BaseListResponse<QuestionBean>> getQuestion(long examinationId, String courseId) {
        // Unlike the other methods, this one returns a BaseListResponse, so the questions arrive
        // as a list response. The id types match getExamSummary: examinationId is a long and
        // courseId is a String.
        return mRepositoryManager.obtainRetrofitService(ExamService.class).getQuestion(examinationId, courseId);
    }

    /**
     * 试卷提交
     */
    @Override
    public Observable<BaseResponse<String>> submitQuestion(Map<String, Object> map) {
        // Sends the answer map as given, with no separate courseId argument. submitQuestion and
        // handIn are separate service calls, and neither one calls the other here.
        return mRepositoryManager.obtainRetrofitService(ExamService.class).submitQuestion(map);
    }

    /**
     * 交卷
     */
    @Override
    public Observable<BaseResponse<String>> handIn(List<QuestionBean> questions, String courseId) {
        // Sends the whole question list together with courseId. An empty or null list is passed
        // on without any check here.
        return mRepositoryManager.obtainRetrofitService(ExamService.class).handIn(questions, courseId);
    }

    /**
     * 获取考试结果
     */
    @Override
    public Observable<BaseResponse<ExamResultBean>> getExamResult(long examinationId, String courseId) {
        // Makes the same ExamService call as CourseDetailActivityModel.getExamResult, so both
        // models return the same ExamResultBean response.
        return mRepositoryManager.obtainRetrofitService(ExamService.class).getExamResult(examinationId, courseId);
    }

    /**
     * 开始考试
     */
    @Override
    public Observable<BaseResponse<String>> startExam(long examinationId, String courseId) {
        // The reply is a String inside BaseResponse. This model does not keep it, so a caller that
        // needs it later must hold on to it.
        return mRepositoryManager.obtainRetrofitService(ExamService.class).startExam(examinationId, courseId);
    }
}
