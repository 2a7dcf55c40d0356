/*
 * Defines the login tab's MVP pair. The Model submits a login parameter map and requests an SMS
 * code for a mobile number. The View reports the login outcome and starts the SMS countdown.
 */
package com.talrefen.train.mvp.contract;

import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.mine.LoginBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface TabLoginContract {
  interface View extends IView {
    void loginResult(boolean success,String msg);
    void SMSCodeCountDown();

  }

  interface Model extends IModel {
    /**
     * The map's keys and values are chosen by the caller; this contract does not restrict them.
     */
    Observable<BaseResponse<LoginBean>>login(Map<String,Object> map);
    Observable<BaseResponse>sendSMSCodeRequest(String mobile);
  }
}
