/*
 * Declares the home-page and search endpoints for Retrofit, every method returning an RxJava
 * Observable. Paged course feeds take pageNo and pageSize as query parameters and return a
 * BaseListBean of CommonCourseBean inside a BaseResponse. Unpaged lookups such as course types,
 * banners, hot courses, keywords and work types return a BaseListResponse of their item type.
 * getTeacher, getCourseByType and searchCourseByType take a QueryMap instead, so each map entry
 * becomes one query parameter and this interface places no limit on the keys.
 */
package com.talrefen.train.mvp.model.api.service;

import com.talrefen.train.mvp.model.entity.BaseListBean;
import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.home.BannerBean;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.talrefen.train.mvp.model.entity.home.CommonCourseGroupBean;
import com.talrefen.train.mvp.model.entity.home.CourseTypeBean;
import com.talrefen.train.mvp.model.entity.home.TeacherBean;
import com.talrefen.train.mvp.model.entity.home.WorkTypeBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Course types and keywords use sys/dictionary paths while work types use app/sys/dictionary, so
 * the prefixes differ between these lookups. getProCourse narrows its page by a String workTypeId
 * and getTeacherCourse by a String teacherId, while getHotCourse takes only an int freeType with
 * no paging. getCourseByType returns one CommonCourseGroupBean rather than a page.
 * searchCourseByType shares app/course/all/page with CourseService.getAllCourse and returns the
 * same page shape. getKeyWords yields plain strings.
 */
public interface HomeService {

    /**
     * 获取课程类型
     */
    @GET("sys/dictionary/course-category/list")
    Observable<BaseListResponse<CourseTypeBean>> getCourseTypeList();

    /**
     * 获取轮播图
     */
    @GET("app/home/rotation/list")
    Observable<BaseListResponse<BannerBean>> getBanner();


    /**
     * 获取组合课程
     */
    @GET("app/home/composite-course/page")
    Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCombinationCourse(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取专业课程
     */
    @GET("app/home/professional-course/page")
    Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getProCourse(@Query("workTypeId") String workTypeId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize );

    /**
     * 获取师资力量
     */
    @GET("app/home/famous-teacher/page")
    Observable<BaseResponse<BaseListBean<TeacherBean>>> getTeacher(@QueryMap Map<String, Object> map);

    /**
     * 获取讲师课程
     */
    @GET("app/teacher/famous-teacher/course/list")
    Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getTeacherCourse(@Query("teacherId") String teacherId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取热门课程
     */
    @GET("app/home/popular-course/list")
    Observable<BaseListResponse<CommonCourseBean>> getHotCourse(@Query("freeType") int freeType);

    /**
     * 获取特价课程
     */
    @GET("app/home/special-offer-course/page")
    Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getSpecialOfferCourse(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取精选课程
     */
    @GET("app/home/course-selected/page")
    Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getSelectCourse(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取免费课程
     */
    @GET("app/home/free-course/page")
    Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getFreeCourse(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取大家都在学的课程
     */
    @GET("app/home/people-learning-course/page")
    Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getLeaningCourse(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 证书培训课程
     */
    @GET("app/home/course-exam/page")
    Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCertCourse(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 猜你喜欢
     */
    @GET("app/home/interest-course/page")
    Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getInterestCourse(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 热门搜索
     */
    @GET("sys/dictionary/key-word/list")
    Observable<BaseListResponse<String>> getKeyWords();

    /**
     * 根据大条件搜索课程
     */
    @GET("app/home/course/classification/page")
    Observable<BaseResponse<CommonCourseGroupBean>> getCourseByType(@QueryMap Map<String, Object> map);

    /**
     * 搜索课程
     */
    @GET("app/course/all/page")
    Observable<BaseResponse<BaseListBean<CommonCourseBean>>> searchCourseByType(@QueryMap Map<String, Object> map);


    /**
     * 获取工种分类
     */
    @GET("app/sys/dictionary/worktype/list")
    Observable<BaseListResponse<WorkTypeBean>> getWorkType();
}
