/*
 * Edits the user profile. The Model loads user info, uploads an image as a multipart part and
 * saves changes from a parameter map. The View requests permissions, opens a picture selector,
 * shows the name, avatar and certificate URLs and the auth info, and reports whether saving
 * succeeded.
 */
package com.talrefen.train.mvp.contract;

import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.mine.IdCardBean;
import com.talrefen.train.mvp.model.entity.mine.UserBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public interface MyInfoContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        RxPermissions getRxPermissions();

        void startPictureSelector(int from);

        void setUserInfo(String name, String avatarUrl, String certUrl);

        void setAuthInfo(UserBean userBean);

        void saveSuccess(boolean success);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节
    interface Model extends IModel {
        Observable<BaseResponse<UserBean>> getUserInfo();

        Observable<BaseResponse<IdCardBean>> upLoadIdCardImg(MultipartBody.Part image);


        Observable<BaseResponse<String>> updateInfo(Map<String, Object> params);


    }
}
