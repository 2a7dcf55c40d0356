/*
 * Real-name verification screen that collects photos of both sides of an ID card. Tapping a side's
 * frame asks the presenter for permission with that side's request code. The picked image comes
 * back in onActivityResult and is handed to the presenter for upload, and setImgUrl stores the
 * returned URL for the matching side. Once both sides hold a URL the presenter is asked to
 * identify them; syncAuthResult then shows the name and ID number and enables submit. A successful
 * setAuthResult saves the identified flag and closes the screen with AUTH_SUCCESS.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrefen.train.R;
import com.talrefen.train.constant.CommonConstants;
import com.talrefen.train.di.component.DaggerAuthentificationComponent;
import com.talrefen.train.mvp.base.BaseTrainActivity;
import com.talrefen.train.mvp.contract.AuthentificationContract;
import com.talrefen.train.mvp.model.entity.mine.AuthInfoBean;
import com.talrefen.train.mvp.presenter.AuthentificationPresenter;
import com.talrefen.train.utils.GlideEngine;
import com.talrefen.train.utils.PreferenceUtils;
import com.talrefen.train.utils.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * @Description: 实名认证
 */
public class AuthentificationActivity extends BaseTrainActivity<AuthentificationPresenter>
    implements AuthentificationContract.View {

  /**
   * Serve both as picker request codes and as the side tag passed to upload and to setImgUrl.
   */
  public static final int ID_CARD_BACK = 201;
  public static final int ID_CARD_FRONT = 202;
  @BindView(R.id.iv_upload_id_card_negative)
  ImageView mNegativeIV;
  @BindView(R.id.iv_upload_id_card_positive)
  ImageView mPositiveIV;
  @BindView(R.id.iv_delete_positive)
  ImageView mPositiveDeleteIV;
  @BindView(R.id.iv_delete_negative)
  ImageView mNegativeDeleteIV;
  @BindView(R.id.tv_authentication)
  Button mAuthenticationBtn;
  @BindView(R.id.tv_user_name)
  TextView tvUserName;
  @BindView(R.id.tv_id_card)
  TextView tvIdCard;
  @BindView(R.id.ll_confirm_info)
  LinearLayout llConfirmInfo;

  @Inject
  RxPermissions mRxPermissions;

  /**
   * An empty or null URL means that side has no uploaded photo, and submit and identification both
   * depend on this.
   */
  private String mFrontUrl;
  private String mBackUrl;

  /**
   * Set only by syncAuthResult; submit sends it to the presenter as it is.
   */
  private AuthInfoBean mAuthInfoBean;

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_authentification;
  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    DaggerAuthentificationComponent
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    setTitle("实名认证");
    mPresenter.initIDCardImg();
  }

  /**
   * Every message re-enables submit. The submit branch disables the button first, so each early
   * exit that shows a message makes the button usable again.
   */
  @Override
  public void showMessage(String message) {
    Preconditions.checkNotNull(message);
    ToastUtils.showSnackBar(this, message);
    /**
     * 重新启用提交按钮
     */
    if (!mAuthenticationBtn.isEnabled()) {
      mAuthenticationBtn.setEnabled(true);
    }
  }

  @Override
  public void launchActivity(Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void killMyself() {
    finish();
  }

  /*
   * rel_positive_layout：正面框布局
   * rel_negative_layout:反面框布局
   * iv_delete_positive：正面框删除按钮
   * iv_delete_negative:反面框删除按钮
   * tv_authentication:确认提交按钮
   */
  @OnClick({R.id.rel_positive_layout, R.id.rel_negative_layout, R.id.iv_delete_positive,
      R.id.iv_delete_negative, R.id.tv_authentication})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.rel_positive_layout:
        /**申请权限 并跳转*/
        mPresenter.requestPermission(ID_CARD_FRONT);
        break;
      case R.id.rel_negative_layout:
        /**申请权限 并跳转*/
        mPresenter.requestPermission(ID_CARD_BACK);
        break;
      // Puts the placeholder image back, drops the URL and clears the shown identity, so submit
      // stays disabled until both sides are set again.
      case R.id.iv_delete_positive:
        /**删除图片*/
        mPositiveDeleteIV.setVisibility(View.GONE);
        mPositiveIV.setImageResource(R.drawable.idh);
        mFrontUrl = "";
        mAuthenticationBtn.setEnabled(false);
        tvUserName.setText("");
        tvIdCard.setText("");
        break;
      case R.id.iv_delete_negative:
        /**删除图片*/
        mNegativeDeleteIV.setVisibility(View.GONE);
        mNegativeIV.setImageResource(R.drawable.idq);
        mBackUrl = "";
        mAuthenticationBtn.setEnabled(false);
        tvUserName.setText("");
        tvIdCard.setText("");
        break;
      case R.id.tv_authentication:
        /**提交认证信息*/
        mAuthenticationBtn.setEnabled(false);
        if (TextUtils.isEmpty(mBackUrl) || TextUtils.isEmpty(mFrontUrl)) {
          showMessage("请先添加照片");
          break;
        }
        // Return here has the same effect as break, since nothing follows the switch.
        if (mAuthInfoBean == null) {
          showMessage("身份认证信息失败");
          return;
        }
        mPresenter.syncIdentifierInfo(mAuthInfoBean);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a result that carries data is handled. With single selection, the first entry is the
    // picked image.
    if (data != null) {
      List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
      LocalMedia localMedia = selectList.get(0);
      /**压缩路径*/
      File file;
      // Prefers the compressed file. Without one, API levels above 28 use the Android Q copy path
      // and older levels use the original path.
      if (localMedia.getCompressPath() != null) {
        file = new File(localMedia.getCompressPath());
      } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        file = new File(localMedia.getAndroidQToPath());
      } else {
        file = new File(localMedia.getPath());
      }
      // The request code is passed along so the uploaded URL can later be matched to the right
      // side.
      mPresenter.uploadImageService(file, requestCode);

    }
  }


  @Override
  public RxPermissions getRxPermissions() {
    return mRxPermissions;
  }

  @Override
  public void startPictureSelector(int requestCode) {
    // One image per pick, camera allowed, compressed at quality 20; images under 1024 KB are left
    // uncompressed. The request code comes back in onActivityResult.
    PictureSelector.create(this)
        .openGallery(PictureMimeType.ofImage())
        .selectionMode(PictureConfig.SINGLE)
        .imageEngine(GlideEngine.createGlideEngine())
        .isPreviewImage(true)
        .isCamera(true)
        .isCompress(true)
        .compressQuality(20)
        .minimumCompressSize(1024)
        .forResult(requestCode);
  }

  /**
   * A request code other than the two sides stores nothing, but the check for both URLs below
   * still runs.
   */
  @Override
  public void setImgUrl(String imgUrl, int requestCode) {
    /**赋值*/
    switch (requestCode) {
      case ID_CARD_FRONT:
        mFrontUrl = imgUrl;
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(
            this,
            ImageConfigImpl.builder().imageView(mPositiveIV).url(imgUrl).build()
        );
        mPositiveDeleteIV.setVisibility(View.VISIBLE);
        break;
      case ID_CARD_BACK:
        mBackUrl = imgUrl;
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(
            this,
            ImageConfigImpl.builder().imageView(mNegativeIV).url(imgUrl).build()
        );
        mNegativeDeleteIV.setVisibility(View.VISIBLE);
        break;
    }
    // Identification starts only after both sides hold a URL; setting one side alone does nothing
    // more.
    if (!TextUtils.isEmpty(mFrontUrl) && !TextUtils.isEmpty(mBackUrl)) {
      mPresenter.identifier(mFrontUrl, mBackUrl);
    }
  }

  @Override
  public void setAuthResult(boolean isSuccess) {
    // Only success stores the identified flag and returns result code AUTH_SUCCESS to the caller. On
    // failure the screen stays open.
    if (isSuccess) {
      PreferenceUtils.setIdentify(true);
      setResult(CommonConstants.AUTH_SUCCESS);
      killMyself();
    }
  }


  /**
   * A null or empty name or ID number is shown as blank.
   */
  @Override
  public void syncAuthResult(AuthInfoBean bean) {
    llConfirmInfo.setVisibility(View.VISIBLE);
    mAuthInfoBean = bean;
    tvUserName.setText(TextUtils.isEmpty(bean.name) ? "" : bean.name);
    tvIdCard.setText(!TextUtils.isEmpty(bean.idNumber) ? bean.idNumber : "");
    mAuthenticationBtn.setEnabled(true);
  }


  /**
   * Drops the permissions helper once the screen is destroyed.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    this.mRxPermissions = null;
  }

  @Override
  public Activity getActivity() {
    return this;
  }
}
