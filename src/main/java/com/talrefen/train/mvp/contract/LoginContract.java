/*
 * Handles login. The Model sends an SMS code to a phone number and logs in from a parameter map.
 * The View runs an SMS code countdown and receives the login success flag together with a message.
 */
package com.talrefen.train.mvp.contract;

import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.mine.LoginBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void SMSCodeCountDown();

        void loginResult(boolean login,String message);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节
    interface Model extends IModel {

        Observable<BaseResponse<LoginBean>> login(Map<String, Object> params);

        Observable<BaseResponse> sendSMSCodeRequest(String phone);
    }
}
