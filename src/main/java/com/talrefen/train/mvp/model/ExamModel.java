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

/**
 * Fragment-scoped model for an exam: summary, questions, start, submission, hand-in and result.
 */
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
     * Clears only the two injected fields after BaseModel cleanup, so later reads of them return
     * null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<ExamSummaryBean>> getExamSummary(long courseId, String token) {
        // courseId and token are passed on each call, and the model keeps no exam session state.
        return mRepositoryManager.obtainRetrofitService(ExamService.class).getExamSummary(courseId, token);
    }

    /**
     * 获取问题集
     */
    @Override
    public Observable<BaseListResponse<QuestionBean>> getQuestion(long courseId, String token) {
        return mRepositoryManager.obtainRetrofitService(ExamService.class).getQuestion(courseId, token);
    }

    /**
     * 试卷提交
     */
    @Override
    public Observable<BaseResponse<String>> submitQuestion(Map<String, Object> map) {
        // The map goes to the service as given, so keys and value types are set by the caller.
        return mRepositoryManager.obtainRetrofitService(ExamService.class).submitQuestion(map);
    }

    /**
     * 交卷
     */
    @Override
    public Observable<BaseResponse<String>> handIn(List<QuestionBean> questions, String token) {
        // Sends the whole question list together with the token. An empty or null list is passed
        // on without any check here.
        return mRepositoryManager.obtainRetrofitService(ExamService.class).handIn(questions, token);
    }

    /**
     * 获取考试结果
     */
    @Override
    public Observable<BaseResponse<ExamResultBean>> getExamResult(long courseId, String token) {
        // Same ExamService request as CourseDetailActivityModel.getExamResult.
        return mRepositoryManager.obtainRetrofitService(ExamService.class).getExamResult(courseId, token);
    }

    /**
     * 开始考试
     */
    @Override
    public Observable<BaseResponse<String>> startExam(long courseId, String token) {
        // Returns only a String payload, and nothing here links it to later getQuestion or handIn
        // calls.
        return mRepositoryManager.obtainRetrofitService(ExamService.class).startExam(courseId, token);
    }
}
