/*
 * Declares the course endpoints as a Retrofit interface, each method mapping to one relative path.
 * Retrofit turns @Query arguments into query parameters, each @QueryMap entry into one parameter
 * per key, and @Body maps into the request body. Every call returns an RxJava Observable wrapping
 * a BaseResponse, whose payload is a single bean, a list, a BaseListBean page or a String.
 */
package com.talrefen.train.mvp.model.api.service;

import com.talrefen.train.mvp.model.entity.BaseListBean;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.course.CertBean;
import com.talrefen.train.mvp.model.entity.course.CourseBean;
import com.talrefen.train.mvp.model.entity.course.CourseCatalogueBean;
import com.talrefen.train.mvp.model.entity.course.CourseCommentBean;
import com.talrefen.train.mvp.model.entity.course.SyncBean;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The two getCourseChapterInfo overloads hit different paths. The String form calls
 * app/course/chapter with one courseId, while the map form calls the course-catalog path with
 * whatever keys the map holds and returns CommonCourseBean items. getAllCourse shares its path
 * with HomeService.searchCourseByType, and getCertDetail sends two long ids plus a String
 * courseId.
 */
public interface CourseService {


    /**
     * 课程目录教程
     */
    @GET("app/course/chapter")
    Observable<BaseResponse<List<CourseCatalogueBean>>> getCourseChapterInfo(@Query("courseId") String courseId);

    /**
     *  观看记录同步
     */
    @POST("app/mine/watch-record/sync")
    Observable<BaseResponse<SyncBean>> syncWatchRecord(@Body Map<String, Object> map);


    /**
     * 获取课程详情
     */
    @GET("app/course/detail")
    Observable<BaseResponse<CourseBean>> getCourseInfo(@Query("courseId") String courseId);


    /**
     * 获取目录
     */
    @GET("app/course/detail/course-catalog")
    Observable<BaseResponse<List<CommonCourseBean>>> getCourseChapterInfo(@QueryMap Map<String, String> map);


    /**
     * 获取推荐课程
     */
    @GET("app/course/detail/recommed-course/list")
    Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getRecommendCourseList(@Query("courseId") String courseId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 获取课程评论
     */
    @GET("app/course/detail/comments/list")
    Observable<BaseResponse<BaseListBean<CourseCommentBean>>> getCourseCommentList(@Query("courseId") String courseId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 获取全部课程
     */
    @GET("app/course/all/page")
    Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getAllCourse(@QueryMap Map<String,Object> map);

    /**
     * 获取证书数据
     */
    @GET("app/home/course/cert/detail")
    Observable<BaseResponse<CertBean>> getCertDetail(@Query("examinationId") long examinationId,@Query("certificateId") long certificateId,@Query("courseId") String courseId);


    /**
     * 添加评论
     * */
    @POST("app/course/comments/create")
    Observable<BaseResponse<String>> createNewCourseComment(@Body Map<String, Object> params);


    /**
     * 课程订购
     * */
    @POST("app/course/order")
    Observable<BaseResponse<String>> orderNewCourse(@Body Map<String, Object> params);


}
