/*
 * Defines the MVP pair for a screen that shows course detail, member info and user info, and can
 * open a payment dialog by URL. The Model's calls take no paging arguments, and all but
 * getLockHousekeeper take no input at all. The View also exposes its Activity and an RxPermissions
 * instance for callers that need them.
 */
package com.talrefen.train.mvp.contract;

import android.app.Activity;

import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.course.CourseBean;
import com.talrefen.train.mvp.model.entity.mine.MemberShipBean;
import com.talrefen.train.mvp.model.entity.mine.UserBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.Map;

public interface UpHouseholderContract {
  interface View extends IView {
    void setCourseDetail(CourseBean bean);

    void showPayDialog(String url);

    void refreshUserInfo();

    void startLoginActiviy();

    /**
     * type is an integer code whose meaning this interface does not define.
     */
    void share2WX(int type);

    Activity getActivity();

    RxPermissions getRxPermissions();

    void setMemberInfo(MemberShipBean memberInfo);

    void setUserInfo(UserBean userInfo);
  }

  interface Model extends IModel {
    Observable<BaseResponse<CourseBean>> getCourseDetail();

    /**
     * This is the only Model call here that takes input, and its map is typed String to String,
     * unlike the Object-valued maps in other contracts.
     */
    Observable<BaseResponse> getLockHousekeeper(Map<String, String> map);

    Observable<BaseResponse<MemberShipBean>> getPayUrl();

    Observable<BaseResponse<MemberShipBean>> getMemberInfo();

    Observable<BaseResponse<UserBean>> getUserdata();
  }
}
