/*
 * Shows and edits the signed-in user's profile: name, identity number, avatar and certificate
 * image, each cached in PreferenceUtils. initData fills the views from those preferences, and
 * server replies come back through setUserInfo and setAuthInfo, which update both the preference
 * and the view. Taps on the avatar or certificate rows pass a request code to the presenter's
 * requestPermission; startPictureSelector opens the picker for that code, and onActivityResult
 * hands the picked file to the matching upload call. A new name is only stored locally until the
 * toolbar save item sends the cached name and image URLs through updateInfo, and saveSuccess(true)
 * closes the screen.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrefen.train.R;
import com.talrefen.train.constant.CommonConstants;
import com.talrefen.train.di.component.DaggerMyInfoComponent;
import com.talrefen.train.mvp.base.BaseTrainActivity;
import com.talrefen.train.mvp.contract.MyInfoContract;
import com.talrefen.train.mvp.model.entity.mine.UserBean;
import com.talrefen.train.mvp.presenter.MyInfoPresenter;
import com.talrefen.train.utils.ClickUtil;
import com.talrefen.train.utils.GlideEngine;
import com.talrefen.train.utils.PreferenceUtils;
import com.talrefen.train.utils.ToastUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import javax.inject.Inject;

public class MyInfoActivity extends BaseTrainActivity<MyInfoPresenter> implements MyInfoContract.View {

    /**
     * These four fields are filled by MyInfoActivity_ViewBinding and are null before binding and
     * after unbind; mUserCertIV is both a display and a click target.
     */
    @BindView(R.id.tv_user_name)    TextView             mNameTV;
    @BindView(R.id.tv_user_auth)    TextView             mAuthTV;
    @BindView(R.id.iv_avatar)       ShapeableImageView   mAvatarIV;
    @BindView(R.id.iv_user_cert)    ImageView             mUserCertIV;

    /**
     * These request codes go to the picker and are matched again in onActivityResult. They must
     * stay distinct from each other and from AUTH_ACTIVITY used for authentication.
     */
    public static final int SELECT_USER_AVATAR = 201;
    public static final int SELECT_USER_CER = 202;
    
    /**
     * Set during setupActivityComponent and handed to the presenter through getRxPermissions.
     */
    @Inject RxPermissions mRxPermissions;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component takes this activity as the view, then injects the presenter and
        // mRxPermissions, so neither field can be used before this runs.
        DaggerMyInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("个人信息");

        // PILL rounds every corner fully, so the square avatar produced by the 1:1 crop shows as a
        // circle.
        mAvatarIV.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build());
        mNameTV.setText(PreferenceUtils.getUserName());
        // Only an identified user has an ID number to show; when none is cached, getUserInfo is
        // asked for it, and setAuthInfo is the view method that fills mAuthTV.
        if(PreferenceUtils.getIdentify()) {
            if(TextUtils.isEmpty(PreferenceUtils.getUserIdNumber())) {
                mPresenter.getUserInfo();
            }else {
                mAuthTV.setText(PreferenceUtils.getUserIdNumber());
            }
        }
        // Each image loads only when a URL is cached, so an empty preference leaves the layout's
        // default image in place.
        if(!TextUtils.isEmpty(PreferenceUtils.getUserImg())) {
            ArmsUtils.obtainAppComponentFromContext(this).imageLoader()
                    .loadImage(this, ImageConfigImpl.builder()
                            .imageView(mAvatarIV)
                            .url(PreferenceUtils.getUserImg())
                            .build());
        }
        if(!TextUtils.isEmpty(PreferenceUtils.getUserCerImg())) {
            ArmsUtils.obtainAppComponentFromContext(this).imageLoader()
                    .loadImage(this, ImageConfigImpl.builder()
                            .imageView(mUserCertIV)
                            .url(PreferenceUtils.getUserCerImg())
                            .build());
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(this,message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public void startPictureSelector(int requestCode) {
        // Settings shared by both pickers: one image from gallery or camera, with preview, crop
        // and compression; the request code below adds the crop ratio and compression threshold
        // and starts the picker.
        PictureSelectionModel model = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .isPreviewImage(true)//是否可预览图片
                .isEnableCrop(true) // 裁剪
                .isCamera(true)//是否显示拍照按钮
                .isCompress(true);
        // A request code other than the two cases never reaches forResult, so no picker opens.
        switch (requestCode){
            case SELECT_USER_AVATAR:
                // Images under 1024 KB are left uncompressed; the circular dimmed layer with no
                // frame or grid previews the round avatar.
                model.withAspectRatio(1, 1)// 裁剪比例
                        .minimumCompressSize(1024)//小于1024kb的图片不压缩
                        .circleDimmedLayer(true)
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .forResult(requestCode);
                break;

            case SELECT_USER_CER:
                // A 90:125 portrait ratio, e.g. a crop of 900 by 1250 pixels; files under 5 * 1024
                // = 5120 KB skip compression.
                model.withAspectRatio(90, 125)
                        .minimumCompressSize(1024*5)//小于5120kb的图片不压缩
                        .forResult(requestCode);
                break;
        }
    }

    @Override
    public void setUserInfo(String name,String avatarUrl,String certUrl) {
        // Each value is written only when non-empty, so a reply carrying just one URL leaves the
        // other fields and preferences as they were.
        if(!TextUtils.isEmpty(name)) {
            PreferenceUtils.setUserName(name);
            mNameTV.setText(name);
        }

        if(!TextUtils.isEmpty(avatarUrl)) {
            PreferenceUtils.setUserImg(avatarUrl);
            ArmsUtils.obtainAppComponentFromContext(this).imageLoader()
                    .loadImage(this, ImageConfigImpl.builder()
                                                    .imageView(mAvatarIV)
                                                    .url(avatarUrl)
                                                    .build());
        }
        
        if(!TextUtils.isEmpty(certUrl)) {
            PreferenceUtils.setUserCerImg(certUrl);
            ArmsUtils.obtainAppComponentFromContext(this).imageLoader()
                    .loadImage(this, ImageConfigImpl.builder()
                            .imageView(mUserCertIV)
                            .url(certUrl)
                            .build());
        }
    }

    @Override
    public void setAuthInfo(UserBean bean) {
        if(!TextUtils.isEmpty(bean.username)) {
            mNameTV.setText(bean.username);
            PreferenceUtils.setUserName(bean.username);
        }
        if(!TextUtils.isEmpty(bean.idNumber)) {
            mAuthTV.setText(bean.idNumber);
            // The darker colour marks the identity field as filled in, unlike the layout's initial
            // styling.
            mAuthTV.setTextColor(getResources().getColor(R.color.color_2A3250));
            PreferenceUtils.setUserIdNumber(bean.idNumber);
        }
    }

    @Override
    public void saveSuccess(boolean isSucc) {
        // On false the screen stays open so the user can save again.
        if(isSucc) finish();
    }

    @OnClick({R.id.ll_user_avatar,R.id.ll_user_cert,R.id.iv_user_cert,R.id.ll_user_name,R.id.ll_user_auth})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_user_avatar:
                //选择图片
                mPresenter.requestPermission(SELECT_USER_AVATAR);
                break;
            case R.id.ll_user_cert:
            case R.id.iv_user_cert:
                //选择证书
                mPresenter.requestPermission(SELECT_USER_CER);
                break;
            case R.id.ll_user_name:
                //修改用户名称
                if(!PreferenceUtils.getIdentify()) {
                    showEditNameDialog();
                }
                break;
            case R.id.ll_user_auth:
                //去认证
                if(ClickUtil.isFastClick()) return;
                if(!PreferenceUtils.getIdentify()) {
                    Intent intent = new Intent(MyInfoActivity.this, AuthentificationActivity.class);
                    // AUTH_ACTIVITY must match the check in onActivityResult.
                    startActivityForResult(intent,CommonConstants.AUTH_ACTIVITY);
                }
                break;
        }
    }
    
    /**
     * Input is trimmed and must be 1 to 10 characters, e.g. "  张三 " is stored as "张三". Valid text
     * is shown and kept in preferences, and is sent when save is pressed.
     */
    private void showEditNameDialog() {
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .isRequestFocus(false)
                .asInputConfirm("修改用户昵称", null, null, "昵称不能超过10个字", text -> {
                    // This checks null and empty before trim, which could not be called on null.
                    if(TextUtils.isEmpty(text)) {
                        showMessage("请输入昵称");
                        return;
                    }

                    text = text.trim();

                    // Whitespace-only input such as "   " trims to an empty string and is rejected
                    // here.
                    if(text.length() == 0) {
                        showMessage("请输入昵称");
                        return;
                    }

                    // An 11-character name is rejected with the limit message and nothing is
                    // stored.
                    if(text.length() > 10) {
                        showMessage("昵称不能超过10个字");
                        return;
                    }

                    PreferenceUtils.setUserName(text);
                    mNameTV.setText(text);
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // With null data no upload happens; the authentication check below runs either way.
        if (data != null) {
            if (requestCode == SELECT_USER_AVATAR) {
                // Only the first entry is read; selectionMode(SINGLE) allows one image.
                LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
                // The compressed file is preferred. Without it the crop output is used; an uncropped
                // image uses getAndroidQToPath on API levels above 28.
                File file = TextUtils.isEmpty(media.getCompressPath()) ?
                        (Build.VERSION.SDK_INT > Build.VERSION_CODES.P && !media.isCut() ?
                                new File(media.getAndroidQToPath()) :
                                new File(media.getCutPath())) :
                        new File(media.getCompressPath());
                // For example, with no compress path on API 30 and no crop the file is
                // getAndroidQToPath; on API 28 it is getCutPath.
                mPresenter.uploadAvatarImage(file);
            }else if(requestCode == SELECT_USER_CER) {
                // The file is chosen with the same rule as in the avatar branch but is sent to
                // uploadCertImage.
                LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
                File file = TextUtils.isEmpty(media.getCompressPath()) ?
                        (Build.VERSION.SDK_INT > Build.VERSION_CODES.P && !media.isCut() ?
                                new File(media.getAndroidQToPath()) :
                                new File(media.getCutPath())) :
                        new File(media.getCompressPath());
                mPresenter.uploadCertImage(file);
            }
        }

        // Only an authentication result with resultCode AUTH_SUCCESS triggers a user-info refresh; picker
        // results never match AUTH_ACTIVITY.
        if (requestCode == CommonConstants.AUTH_ACTIVITY && resultCode == CommonConstants.AUTH_SUCCESS) {
            showMessage("正在更新认证数据，请稍等");
            mPresenter.getUserInfo();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_toolbar_save, menu);

        // The span runs from 0 to the full title length, so the whole save label is drawn in
        // black.
        CharSequence title = menu.findItem(R.id.menu_save).getTitle();
        SpannableStringBuilder sp = new SpannableStringBuilder(title);
        sp.setSpan(new ForegroundColorSpan(ArmsUtils.getColor(this, R.color.black)), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        menu.findItem(R.id.menu_save).setTitle(sp);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_save) {
            // Only cached values are sent, so a rename or a finished upload must already be in
            // preferences; the reply arrives through saveSuccess.
            mPresenter.updateInfo(PreferenceUtils.getUserName(),
                    PreferenceUtils.getUserImg(),
                    PreferenceUtils.getUserCerImg());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
