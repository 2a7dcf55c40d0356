/*
 * Defines the contract for identity verification. The View exposes its Activity and RxPermissions
 * so permission requests can be made against it, opens a picture selector, and receives uploaded
 * image URLs and auth results. The Model returns RxJava Observables that wrap BaseResponse. An ID
 * card image is uploaded as a multipart part, and the identifier calls take loose parameter maps.
 */
package com.talrefen.train.mvp.contract;

import android.app.Activity;

import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.mine.AuthInfoBean;
import com.talrefen.train.mvp.model.entity.mine.IdCardBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * ================================================
 * 认证
 * ================================================
 */
public interface AuthentificationContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        RxPermissions getRxPermissions();

        void startPictureSelector(int type);

        void setImgUrl(String url, int type);

        void setAuthResult(boolean result);

        void syncAuthResult(AuthInfoBean authInfoBean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节
    interface Model extends IModel {


        Observable<BaseResponse<AuthInfoBean>> initIDCardImg();

        /**
         * The caller builds the MultipartBody.Part, and the image is sent as that single part.
         */
        Observable<BaseResponse<IdCardBean>> upLoadIdCardImg(MultipartBody.Part image);

        Observable<BaseResponse<AuthInfoBean>> identifier(Map<String, Object> params);


        /**
         * Unlike identifier, this returns a raw BaseResponse with no typed payload, as
         * syncIdentifier does.
         */
        Observable<BaseResponse> oldIdentifier(Map<String, Object> params);

        Observable<BaseResponse> syncIdentifier(Map<String, Object> params);
    }
}
