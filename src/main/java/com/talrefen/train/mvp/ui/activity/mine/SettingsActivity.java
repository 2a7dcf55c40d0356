/*
 * Shows the settings screen: the cache size and app version when it opens, plus rows for password
 * reset, clearing the cache, the about page and logout. Dagger injection runs first, then the base
 * activity inflates the layout returned by initView and calls initData to fill the two text views.
 * All row clicks go through one handler. Logout, whether direct or after a successful password
 * reset, clears the stored login state, starts MainActivity and then leaves this screen with
 * onBackPressed.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrefen.train.R;
import com.talrefen.train.constant.CommonConstants;
import com.talrefen.train.di.component.DaggerSettingsComponent;
import com.talrefen.train.mvp.base.BaseTrainActivity;
import com.talrefen.train.mvp.contract.SettingsContract;
import com.talrefen.train.mvp.presenter.SettingsPresenter;
import com.talrefen.train.mvp.ui.activity.AboutActivity;
import com.talrefen.train.mvp.ui.activity.MainActivity;
import com.talrefen.train.utils.ClickUtil;
import com.talrefen.train.utils.GlideCacheUtil;
import com.talrefen.train.utils.PreferenceUtils;
import com.talrefen.train.utils.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * @description 设置
 * @package com.talrefen.train.mvp.ui.activity.mine
 */
public class SettingsActivity extends BaseTrainActivity<SettingsPresenter> implements SettingsContract.View {

    /** 系统缓存 */
    @BindView(R.id.tv_cache_num) TextView mCacheNumTV;
    /** 版本号 */
    @BindView(R.id.tv_version) TextView mVersionTV;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Binds this activity as the SettingsContract view and injects the presenter field through
        // the built component.
        DaggerSettingsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_settings;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolbarColorWhite(true);
        setTitle("设置");
        // The cache size is read once here; afterwards only the clear-cache row updates it, and
        // that row writes a fixed text instead of measuring again.
        mCacheNumTV.setText(GlideCacheUtil.getInstance().getCacheSize(this));
        mVersionTV.setText(getVersion());
    }

    @OnClick({R.id.ll_setting_account, R.id.ll_cache, R.id.ll_my_about_us, R.id.ll_version, R.id.btn_logout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Fast repeated taps return early through ClickUtil, so a double tap does not open the
            // reset screen twice.
            case R.id.ll_setting_account:
                //账号与安全，重置密码
                if (ClickUtil.isFastClick()) return;
                // RESET_PWD_ACTIVITY must stay the request code checked in onActivityResult, or the
                // logout after a password reset never runs.
                startActivityForResult(new Intent(this, ResetPwdActivity.class), CommonConstants.RESET_PWD_ACTIVITY);
                break;
            case R.id.ll_cache:
                //清除缓存
                GlideCacheUtil.getInstance().clearImageDiskCache(this);
                // Writes a fixed zero label rather than measuring the cache again after the clear.
                mCacheNumTV.setText("0.0B");
                ToastUtils.showSnackBar(this, "缓存已清除");
                break;
            case R.id.ll_my_about_us:
                //关于我们
                if (ClickUtil.isFastClick()) return;
                startActivity(new Intent(this, AboutActivity.class));
                break;
            // Tapping the version row does nothing.
            case R.id.ll_version:
                //版本号
                break;
            case R.id.btn_logout:
                //退出登录
                logout();
                // Closes the settings screen once logout has started MainActivity.
                onBackPressed();
                break;
        }
    }

    /**
     * Writes empty strings for the stored password, account and token, sets the identify and VIP
     * flags to false, then opens MainActivity; both callers then call onBackPressed to close this
     * screen.
     */
    private void logout() {
        PreferenceUtils.setUserPwd("");
        PreferenceUtils.setUserAccount("");
        PreferenceUtils.setUserToken("");
        PreferenceUtils.setIdentify(false);
        PreferenceUtils.setUserVip(false);
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request RESET_PWD_ACTIVITY with result code RESET_PWD_SUCCESS logs out; a cancelled or other result leaves the
        // session as it is.
        if (requestCode == CommonConstants.RESET_PWD_ACTIVITY && resultCode == CommonConstants.RESET_PWD_SUCCESS) {
            logout();
            onBackPressed();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here, before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.showSnackBar(this, message);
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

    /**
     * Reads the versionName of this app's own package; if the package lookup fails, it prints the
     * stack trace and returns the string 1.0.0 instead.
     */
    private String getVersion() {
        PackageManager pm = getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "1.0.0";
        }
    }
}
