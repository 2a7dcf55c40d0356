/*
 * Backs the membership screen. Four loaders fetch the user, the member course, the membership info
 * and an order's pay page, and each hands the server's data to a matching view setter or shows the
 * server message. Every request runs through RxUtils.applySchedulers with the root view and an
 * ErrorHandleSubscriber on the injected RxErrorHandler, so network errors go to that handler, not
 * to the view. Sharing first asks for external storage permission through PermissionUtil with the
 * view's RxPermissions. A change of housekeeper company asks the view to refresh its user info
 * once the change succeeds. None of the calls reads state left by another, so they may run in any
 * order.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;

import com.talrefen.train.app.utils.RxUtils;
import com.talrefen.train.mvp.contract.UpHouseholderContract;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.course.CourseBean;
import com.talrefen.train.mvp.model.entity.mine.MemberShipBean;
import com.talrefen.train.mvp.model.entity.mine.UserBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 上户会员：用户与会员状态、会员课程、会员价格、开通/续费下单、更换管家公司
 */
@ActivityScope
public class UpHouseholderPresenter extends BasePresenter<UpHouseholderContract.Model, UpHouseholderContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public UpHouseholderPresenter(UpHouseholderContract.Model model, UpHouseholderContract.View rootView) {
        super(model, rootView);
    }

    public void loadUserData() {
        mModel.getUserdata().compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserBean> response) {
                        // response.data reaches the view unchecked, so a success without data
                        // passes null to setUserInfo.
                        if (response.isSuccess()) {
                            mRootView.setUserInfo(response.data);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    public void getCourseDetail() {
        mModel.getCourseDetail().compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CourseBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CourseBean> response) {
                        // Same pattern as loadUserData: the data on success, the server message
                        // otherwise.
                        if (response.isSuccess()) {
                            mRootView.setCourseDetail(response.data);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    public void getMemberInfo() {
        mModel.getMemberInfo().compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MemberShipBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<MemberShipBean> response) {
                        // The membership info goes to the view as received, null included.
                        if (response.isSuccess()) {
                            mRootView.setMemberInfo(response.data);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * 下单，拿到支付页地址后由页面展示支付二维码
     */
    public void getPayUrl() {
        mModel.getPayUrl().compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MemberShipBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<MemberShipBean> response) {
                        // Unlike the loaders above, a success without data goes to the message
                        // branch, because payPage is read from the data.
                        if (response.isSuccess() && response.data != null) {
                            mRootView.showPayDialog(response.data.payPage);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * 请求存储权限并执行分享到微信
     */
    public void requestPermissionToShare(int type) {
        // PermissionUtil answers through one of three callbacks. Only the two failure paths hide
        // the view's loading here.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // type reaches the view's share2WX unchanged.
                mRootView.share2WX(type);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                // A plain refusal: the request may be made again later.
                mRootView.showMessage("请求权限失败");
                mRootView.hideLoading();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                // The user chose not to be asked again, so only the system settings can grant it
                // now, which is what the message tells them.
                mRootView.showMessage("需要去设置打开权限");
                mRootView.hideLoading();
            }
        }, mRootView.getRxPermissions(), mErrorHandler);
    }

    /**
     * 更换管家公司. On success the server message is shown and the page reloads with the new
     * company.
     */
    public void getLockHousekeeper(String phone) {
        Map<String, String> params = new HashMap<>();
        // The request carries the phone number under the key mobile.
        params.put("mobile", phone);
        mModel.getLockHousekeeper(params).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Both branches show the server message; only success also asks the view
                        // to reload the user info so the new company appears.
                        if (response.isSuccess()) {
                            mRootView.showMessage(response.msg);
                            mRootView.refreshUserInfo();
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are dropped after the base teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
