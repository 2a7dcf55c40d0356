/*
 * Handles registration and password reset. The Model sends an SMS code to a phone number,
 * registers the user and resets the password from parameter maps, and all three calls return an
 * untyped BaseResponse. The View runs a code countdown and receives the registration outcome, but
 * it has no callback for a reset.
 */
package com.talrefen.train.mvp.contract;

import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface RegisterContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void SMSCodeCountDown();

        void registerResult(boolean register);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节
    interface Model extends IModel {

        Observable<BaseResponse> sendSMSCodeRequest(String phone);

        Observable<BaseResponse> register(Map<String, Object> params);

        Observable<BaseResponse> resetPwd(Map<String, Object> params);
    }
}
