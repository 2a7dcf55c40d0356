/*
 * Declares the exam and practice endpoints for Retrofit, each returning an RxJava Observable. Most
 * calls identify the exam by a long examinationId and a String courseId sent as query parameters.
 * The two question lists come back as BaseListResponse, the summaries and the result as typed
 * beans, and the start, submit, hand-in and reset actions as a BaseResponse carrying a String.
 */
package com.talrefen.train.mvp.model.api.service;

import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.exam.ExamResultBean;
import com.talrefen.train.mvp.model.entity.exam.ExamSummaryBean;
import com.talrefen.train.mvp.model.entity.exam.PracticeSummaryBean;
import com.talrefen.train.mvp.model.entity.exam.QuestionBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Exam calls use app/home/course/exam or app/mine/course/exam paths, and practice calls use the
 * matching practice paths. handIn is the one method mixing inputs: the QuestionBean list becomes
 * the POST body while courseId still travels as a query parameter. submitQuestion and
 * submitPractice instead send a free-form map as the body, whose keys are not fixed by this
 * interface.
 */
public interface ExamService {
    /**
     * 获取考试科目
     * */
    @GET("app/home/course/exam/list")
    Observable<BaseListResponse<QuestionBean>> getQuestion(@Query("examinationId") long examinationId, @Query("courseId") String courseId);

    /**
     * 获取考试概述
     * */
    @GET("app/home/course/exam/summary")
    Observable<BaseResponse<ExamSummaryBean>> getExamSummary(@Query("examinationId") long examinationId, @Query("courseId") String courseId);

    /**
     * 开始考试
     * */
    @GET("app/mine/course/exam/start")
    Observable<BaseResponse<String>> startExam(@Query("examinationId") long examinationId, @Query("courseId") String courseId);

    /**
     * 提交答案
     * */
    @POST("app/mine/course/exam/submit-question")
    Observable<BaseResponse<String>> submitQuestion(@Body Map<String, Object> params);

    /**
     * 考试结果
     * */
    @GET("app/mine/course/exam/result")
    Observable<BaseResponse<ExamResultBean>> getExamResult(@Query("examinationId") long examinationId,@Query("courseId") String courseId);


    /**
     * 交卷
     * */
    @POST("app/mine/course/exam/hand-in")
    Observable<BaseResponse<String>> handIn(@Body List<QuestionBean> list,@Query("courseId") String courseId);

    /**
     * 获取模拟考试科目
     * */
    @GET("app/home/course/practice/list")
    Observable<BaseListResponse<QuestionBean>> getPracticeQuestion(@Query("examinationId") long examinationId, @Query("courseId") String courseId);


    /**
     * 模拟考试概述
     * */
    @GET("app/home/course/practice/summary")
    Observable<BaseResponse<PracticeSummaryBean>> getPracticeSummary(@Query("examinationId") long examinationId, @Query("courseId") String courseId);


    /**
     * 重置答题
     * */
    @GET("app/mine/course/practice/reset")
    Observable<BaseResponse<String>> resetPractice(@Query("examinationId") long examinationId, @Query("courseId") String courseId);


    /**
     * 提交答案
     * */
    @POST("app/mine/course/practice/submit-practice")
    Observable<BaseResponse<String>> submitPractice(@Body Map<String, Object> params);

}
