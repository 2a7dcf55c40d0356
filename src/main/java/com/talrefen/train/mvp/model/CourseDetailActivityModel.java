/*
 * Course detail data access for one activity scope: each public method asks the repository manager
 * for a Retrofit service interface and returns that service's Observable unchanged. Most calls use
 * CourseService, and only getExamResult uses ExamService. The class keeps no request state between
 * calls, so callers pass every id, page value or parameter map each time. Gson and Application
 * arrive by field injection after the constructor has run, and onDestroy clears them.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.talrefen.train.mvp.contract.CourseDetailContract;
import com.talrefen.train.mvp.model.api.service.CourseService;
import com.talrefen.train.mvp.model.api.service.ExamService;
import com.talrefen.train.mvp.model.entity.BaseListBean;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.course.CertBean;
import com.talrefen.train.mvp.model.entity.course.CourseBean;
import com.talrefen.train.mvp.model.entity.course.CourseCatalogueBean;
import com.talrefen.train.mvp.model.entity.course.CourseCommentBean;
import com.talrefen.train.mvp.model.entity.course.SyncBean;
import com.talrefen.train.mvp.model.entity.exam.ExamResultBean;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 课程详情
 */
@ActivityScope
public class CourseDetailActivityModel extends BaseModel implements CourseDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CourseDetailActivityModel(IRepositoryManager repositoryManager) {
        // BaseModel keeps the repository manager, and every request method below reads it through
        // the inherited mRepositoryManager.
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup first and then drops the two injected references, so both fields read
     * as null afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication =null;
    }

    /**
     * 查询课程详情接口
     */
    @Override
    public Observable<BaseResponse<CourseBean>> getCourseDetail(String id) {
        // No subscribeOn, mapping or error handling is added here, so the caller gets the raw
        // BaseResponse stream and chooses threads and failure handling itself.
        return mRepositoryManager.obtainRetrofitService(CourseService.class)
                .getCourseInfo(id);
    }

    /**
     * 课程章节信息查询
     */
    @Override
    public Observable<BaseResponse<List<CourseCatalogueBean>>> getCourseChapter(String id) {
        // The same id string is used for the chapter lookup as for getCourseDetail, and the reply
        // is the list of CourseCatalogueBean chapters.
        return mRepositoryManager.obtainRetrofitService(CourseService.class)
                .getCourseChapterInfo(id);
    }


    /**
     * 组合课程
     */
    @Override
    public Observable<BaseResponse<List<CommonCourseBean>>> getCombinationCourseCatalogs(Map<String,String> params) {
        // Passes the whole params map to the getCourseChapterInfo overload that takes a Map, so
        // the items come back typed as CommonCourseBean instead of CourseCatalogueBean.
        return mRepositoryManager.obtainRetrofitService(CourseService.class)
                .getCourseChapterInfo(params);
    }

    /**
     * 课程评论接口参数
     */
    @Override
    public Observable<BaseResponse<BaseListBean<CourseCommentBean>>> getCourseComment(String courseId, int page, int pageSize) {
        // page and pageSize go to the service without any check, so zero or negative values are
        // sent exactly as given.
        return mRepositoryManager.obtainRetrofitService(CourseService.class)
                .getCourseCommentList(courseId, page, pageSize);
    }

    /**
     * 相关课程推荐接口参数
     */
    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCourseRecommend(String courseId, int page,
                                                                                       int pageSize) {
        // Paging works the same way as for comments: courseId, page and pageSize are forwarded
        // unchanged, and the list comes wrapped in BaseListBean.
        return mRepositoryManager.obtainRetrofitService(CourseService.class)
                .getRecommendCourseList(courseId, page, pageSize);
    }

    @Override
    public Observable<BaseResponse<String>> getOrderUrl(Map<String, Object> params) {
        // Forwards params to orderNewCourse, and the reply body is a plain String inside
        // BaseResponse.
        return mRepositoryManager.obtainRetrofitService(CourseService.class)
                .orderNewCourse(params);
    }

    /**
     * 课程进度同步
     */
    @Override
    public Observable<BaseResponse<SyncBean>> syncWatchRecord(Map<String, Object> params) {
        // Each call sends one request with the map as given, and this model does not merge or drop
        // repeated calls that use the same map.
        return mRepositoryManager.obtainRetrofitService(CourseService.class).syncWatchRecord(params);
    }

    /**
     * 获取证书
     */
    @Override
    public Observable<BaseResponse<CertBean>> getCertDetail(long examinationId, long certificateId, String courseId) {
        // examinationId, certificateId and courseId are passed on every call, and this model
        // stores none of them.
        return mRepositoryManager.obtainRetrofitService(CourseService.class).getCertDetail(examinationId, certificateId, courseId);
    }

    /**
     * 获取考试结果
     */
    @Override
    public Observable<BaseResponse<ExamResultBean>> getExamResult(long examinationId, String  courseId) {
        // This is the only method in this class that asks for ExamService instead of
        // CourseService.
        return mRepositoryManager.obtainRetrofitService(ExamService.class).getExamResult(examinationId, courseId);
    }
}
