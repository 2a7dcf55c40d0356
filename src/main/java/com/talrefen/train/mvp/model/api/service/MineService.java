/*
 * Retrofit endpoint declarations for the user's own area: obtained and pending certificates,
 * learned and purchased courses, identity verification, profile updates and membership. Each
 * method returns an RxJava 2 Observable, and Retrofit sends nothing until that Observable is
 * subscribed. Paths are relative to the base URL of the Retrofit instance that creates this
 * interface. Single results come wrapped in BaseResponse, and flat lists come in BaseListResponse.
 * Paged calls take pageNo and pageSize and nest a BaseListBean inside BaseResponse. POST bodies
 * are plain maps serialized by the converter registered on that Retrofit instance.
 */
package com.talrefen.train.mvp.model.api.service;

import com.talrefen.train.mvp.model.entity.BaseListBean;
import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.course.CourseBean;
import com.talrefen.train.mvp.model.entity.mine.AuthInfoBean;
import com.talrefen.train.mvp.model.entity.mine.CertBean;
import com.talrefen.train.mvp.model.entity.mine.CertDetailBean;
import com.talrefen.train.mvp.model.entity.mine.CourseLearnedBean;
import com.talrefen.train.mvp.model.entity.mine.IdCardBean;
import com.talrefen.train.mvp.model.entity.mine.LearningOutComeBean;
import com.talrefen.train.mvp.model.entity.mine.MemberShipBean;
import com.talrefen.train.mvp.model.entity.mine.OtherHotCertBean;
import com.talrefen.train.mvp.model.entity.mine.StudyCenterCourseBean;
import com.talrefen.train.mvp.model.entity.mine.UserBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * <p>描述：各种我的请求的业务</p>
 */
public interface MineService {

    //获取已获得的证书
    @GET("app/mine/certificate/obtained")
    Observable<BaseListResponse<CertBean>> getObtainedCert();

    //获取未获得的证书
    @GET("app/mine/certificate/obtaining")
    Observable<BaseListResponse<CertBean>> getNotObtainedCert();

    //获取其他证书排行
    @GET("app/mine/certificate/hot")
    Observable<BaseListResponse<OtherHotCertBean>> getOtherHotCert();

    /**
     * The id travels as a query string, so getCertDetail("12") requests
     * app/mine/certificate/detail?certificateId=12.
     */
    @GET("app/mine/certificate/detail")
    Observable<BaseResponse<CertDetailBean>> getCertDetail(@Query("certificateId") String certificateId);

    @GET("app/mine/course-learned")
    Observable<BaseResponse<CourseLearnedBean>> getUserLearned();

    /**
     * The map is serialized whole as the request body, and the raw BaseResponse carries no typed
     * data field.
     */
    @POST("app/mine/user/transfer")
    Observable<BaseResponse> getLockHousekeeper(@Body Map<String, String> map);

    @GET("app/mine/user/info")
    Observable<BaseResponse<UserBean>> getUserInfo();

    @GET("app/mine/cert-summary")
    Observable<BaseResponse<LearningOutComeBean>> getLearningOutCome();

    /**
     * Both ints become query parameters: getUserStudyCourse(1, 20) requests
     * app/mine/study-course?pageNo=1&pageSize=20. The four paged calls below build their requests
     * the same way and share this result type.
     */
    @GET("app/mine/study-course")
    Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> getUserStudyCourse(@Query("pageNo") int pageNo, @Query("pageSize")
            int pageSize);

    @GET("app/mine/link-course")
    Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> getLinkCourse(@Query("pageNo") int pageNo, @Query("pageSize")
            int pageSize);

    @GET("app/mine/user-interested-study-course")
    Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> getPeopleLearnCourse(@Query("pageNo") int pageNo, @Query("pageSize")
            int pageSize);

    @GET("app/mine/user-interested-paid-course")
    Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> getInterestCourse(@Query("pageNo") int pageNo, @Query("pageSize")
            int pageSize);

    @GET("app/mine/purchase-course")
    Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> getUserPurchaseCourse(@Query("pageNo") int pageNo, @Query("pageSize")
            int pageSize);

    /**
     * Posts to the same path as identifier below, but the raw BaseResponse leaves any returned
     * data unparsed.
     */
    @POST("app/mine/user/identifier")
    Observable<BaseResponse> oldIdentifier(@Body Map<String, Object> map);

    @POST("app/mine/sync/identifier-info")
    Observable<BaseResponse> syncIdentifier(@Body Map<String, Object> map);

    /**
     * Same path as oldIdentifier, with the response data parsed into AuthInfoBean.
     */
    @POST("app/mine/user/identifier")
    Observable<BaseResponse<AuthInfoBean>> identifier(@Body Map<String, Object> map);

    /**
     * A POST with no body, so the server must identify the user from the request itself.
     */
    @POST("app/mine/user/get-id-card-image")
    Observable<BaseResponse<AuthInfoBean>> getIdCardImg();

    @POST("app/mine/user/update-status")
    Observable<BaseResponse> updateWorkerState(@Body Map<String, String> map);

    @Multipart
    @POST("app/mine/upLoadIdCardImg")
    Observable<BaseResponse<IdCardBean>> upLoadIdCardImg(@Part MultipartBody.Part file,
                                                         @Query("type") String type);

    /**
     * The response data is parsed as a plain String, not as an object.
     */
    @POST("app/mine/update-user-info")
    Observable<BaseResponse<String>> updateInfo(@Body Map<String, Object> map);

    @GET("app/member-ship/service-personal/info")
    Observable<BaseResponse<MemberShipBean>> getMemberInfo();

    /**
     * A POST with no body, whose result is read into the same MemberShipBean type as
     * getMemberInfo.
     */
    @POST("app/member-ship/place-order")
    Observable<BaseResponse<MemberShipBean>> getPayUrl();

    @GET("app/member-ship/course-detail")
    Observable<BaseResponse<CourseBean>> getCourseDetail();
}
