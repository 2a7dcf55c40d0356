/*
 * Declares the login-related endpoints for Retrofit, each returning an RxJava Observable of
 * BaseResponse; only login declares a typed payload, LoginBean.
 */
package com.talrefen.train.mvp.model.api.service;

import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.mine.LoginBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginService {
    /**
     * 手机验证码
     */
    @GET("app/sys/verification-code")
    Observable<BaseResponse> getPhoneVerificationCode(@Query("mobile") String phone);


    /**
     * 获取图片验证码
     */
    @FormUrlEncoded
    @POST("app/sys/captcha.jpg")
    Observable<BaseResponse> getImgCaptcha(@Field("uuid") String uuid);


    /**
     * 登录
     * */
    @POST("app/sys/login")
    Observable<BaseResponse<LoginBean>> login(@Body Map<String, Object> params);


    /**
     * 注册
     * */
    @POST("app/sys/register")
    Observable<BaseResponse> register(@Body Map<String, Object> params);


    /**
     * 重置密码
     * */
    @POST("app/sys/user/password")
    Observable<BaseResponse> resetPWD(@Body Map<String, Object> params);
}
