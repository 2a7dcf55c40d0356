/*
 * Loads and edits the user profile. getUserInfo fills the view, and requestPermission gates the
 * picture selector on camera permission. The two upload methods send a chosen image as a multipart
 * part and return the server path through setUserInfo, and updateInfo saves the name and both
 * image URLs in one request. Both uploads use the same model call, upLoadIdCardImg. They differ
 * only in which argument slot of setUserInfo receives masterFilePath. Stream errors go to the
 * injected RxErrorHandler, and unsuccessful responses show their msg.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;

import com.talrefen.train.app.utils.RxUtils;
import com.talrefen.train.mvp.contract.MyInfoContract;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.mine.IdCardBean;
import com.talrefen.train.mvp.model.entity.mine.UserBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人信息：头像、证书照片、昵称
 */
@ActivityScope
public class MyInfoPresenter extends BasePresenter<MyInfoContract.Model, MyInfoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MyInfoPresenter(MyInfoContract.Model model, MyInfoContract.View rootView) {
        super(model, rootView);
    }

    public void getUserInfo() {
        mModel.getUserInfo().compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserBean> response) {
                        // Requires success and a non-null body. setAuthInfo receives the whole
                        // UserBean.
                        if (response.isSuccess() && response.data != null) {
                            mRootView.setAuthInfo(response.data);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * 申请相机和存储权限，通过后打开图片选择器。The request code comes back to the view unchanged.
     */
    public void requestPermission(int requestCode) {
        // The request runs through the view's RxPermissions, and the error handler receives stream
        // errors. The chosen callback decides whether the selector opens or a message is shown.
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.startPictureSelector(requestCode);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                // This branch covers a denial after which the permission can still be asked for
                // again.
                mRootView.showMessage("请求权限失败");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                // This branch covers a denial marked never ask again, so the app can no longer
                // prompt and the message points the user to system settings.
                mRootView.showMessage("需要去设置打开权限");
            }
        }, mRootView.getRxPermissions(), mErrorHandler);
    }

    /**
     * The view's setUserInfo takes (name, avatar URL, certificate URL).
     */
    public void uploadAvatarImage(File file) {
        mModel.upLoadIdCardImg(toPart(file)).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<IdCardBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<IdCardBean> response) {
                        if (response.isSuccess() && response.data != null) {
                            // The uploaded path fills only the avatar slot, and the name and
                            // certificate slots get null.
                            mRootView.setUserInfo(null, response.data.masterFilePath, null);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * Sends the same request as uploadAvatarImage. The returned masterFilePath goes into the
     * third, certificate slot instead.
     */
    public void uploadCertImage(File file) {
        mModel.upLoadIdCardImg(toPart(file)).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<IdCardBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<IdCardBean> response) {
                        if (response.isSuccess() && response.data != null) {
                            mRootView.setUserInfo(null, null, response.data.masterFilePath);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * 保存昵称、头像和证书照片
     */
    public void updateInfo(String name, String imgUrl, String certUrl) {
        // All three keys are put into the map even when a value is null, since HashMap accepts
        // null values.
        Map<String, Object> params = new HashMap<>();
        params.put("username", name);
        params.put("headImageUrl", imgUrl);
        params.put("certificateImageUrl", certUrl);
        mModel.updateInfo(params).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            // Only success is checked. The String data in the response is not
                            // read.
                            mRootView.saveSuccess(true);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    private MultipartBody.Part toPart(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
