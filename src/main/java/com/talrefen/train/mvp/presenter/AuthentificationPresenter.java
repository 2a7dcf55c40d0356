/*
 * Runs real-name verification in steps that the view triggers one by one. It loads the ID card
 * images already on record and asks for camera permission before the view opens its picker. It
 * uploads each photo as a multipart file, sends both image URLs for recognition and submits the
 * recognized fields. Results go back through view callbacks: setImgUrl for each side,
 * syncAuthResult after recognition and setAuthResult(true) after submission. The presenter keeps
 * no state between calls; which side a URL belongs to travels as the int code. A server-side
 * failure shows response.msg, while a transport error goes to mErrorHandler through
 * ErrorHandleSubscriber.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.talrefen.train.app.utils.RxUtils;
import com.talrefen.train.mvp.contract.AuthentificationContract;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.mine.AuthInfoBean;
import com.talrefen.train.mvp.model.entity.mine.IdCardBean;
import com.talrefen.train.mvp.ui.activity.mine.AuthentificationActivity;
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
 * 实名认证：身份证正反面上传、识别、提交
 */
@ActivityScope
public class AuthentificationPresenter extends BasePresenter<AuthentificationContract.Model, AuthentificationContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AuthentificationPresenter(AuthentificationContract.Model model, AuthentificationContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 已上传过的身份证照片。Each stored side goes to setImgUrl, which runs recognition once both
     * sides are set.
     */
    public void initIDCardImg() {
        // The front side is pushed before the back. A record with only one stored image updates
        // only that side.
        mModel.initIDCardImg().compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AuthInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AuthInfoBean> response) {
                        if (response.isSuccess()) {
                            // A successful response with no data ends here without any message, so
                            // a user with nothing on record sees nothing happen.
                            if (response.data == null) return;
                            if (!TextUtils.isEmpty(response.data.positiveImg)) {
                                mRootView.setImgUrl(response.data.positiveImg, AuthentificationActivity.ID_CARD_FRONT);
                            }
                            if (!TextUtils.isEmpty(response.data.oppositeImg)) {
                                mRootView.setImgUrl(response.data.oppositeImg, AuthentificationActivity.ID_CARD_BACK);
                            }
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * 申请相机和存储权限，通过后打开图片选择器。type is the card side and comes back unchanged.
     */
    public void requestPermission(int type) {
        // The type is captured by the anonymous callback and used only on success. The two failure
        // paths show a message and never open the picker.
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.startPictureSelector(type);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage("请求权限失败");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                // This case means the user chose not to be asked again, so only the system
                // settings can grant the permission now.
                mRootView.showMessage("需要去设置打开权限");
            }
        }, mRootView.getRxPermissions(), mErrorHandler);
    }

    /**
     * 上传一面身份证照片。requestCode says which side the returned URL belongs to.
     */
    public void uploadImageService(File file, int requestCode) {
        // The File is wrapped, not read, here; OkHttp reads it when the request is sent. The
        // server gets it under form field "file" with the file's own name.
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        mModel.upLoadIdCardImg(part).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<IdCardBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<IdCardBean> response) {
                        // A successful response without data counts as a failure, so setImgUrl is
                        // never called with a null data object.
                        if (response.isSuccess() && response.data != null) {
                            // masterFilePath becomes the side's URL. requestCode comes back
                            // exactly as passed, so the view files it under the same side it
                            // uploaded.
                            mRootView.setImgUrl(response.data.masterFilePath, requestCode);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * 识别身份证：姓名、身份证号等
     */
    public void identifier(String frontUrl, String backUrl) {
        // The keys match the AuthInfoBean fields read in initIDCardImg: positiveImg is the front
        // and oppositeImg the back.
        Map<String, Object> params = new HashMap<>();
        params.put("positiveImg", frontUrl);
        params.put("oppositeImg", backUrl);
        mModel.identifier(params).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AuthInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AuthInfoBean> response) {
                        if (response.isSuccess() && response.data != null) {
                            mRootView.syncAuthResult(response.data);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * 提交认证信息
     */
    public void syncIdentifierInfo(AuthInfoBean bean) {
        // All eight fields are copied as they are. HashMap accepts null values, so an empty field
        // goes into the map as null and is not dropped.
        Map<String, Object> params = new HashMap<>();
        params.put("userInfoId", bean.userInfoId);
        params.put("idNumber", bean.idNumber);
        params.put("birthday", bean.birthday);
        params.put("sex", bean.sex);
        params.put("name", bean.name);
        params.put("positiveImg", bean.positiveImg);
        params.put("oppositeImg", bean.oppositeImg);
        params.put("addressOnIdCard", bean.addressOnIdCard);
        mModel.syncIdentifier(params).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.setAuthResult(true);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * The base teardown runs first. The injected services are then released so the presenter stops
     * referencing them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
