/*
 * Shows a splash screen with no toolbar and no swipe-back, then opens MainActivity after a delay
 * and closes itself. initData posts a delayed message to the handler field, and its handleMessage
 * starts the home screen. onDestroy empties that handler's queue, so the launch can only happen
 * while the splash is still alive. The View callbacks send messages to toasts and activity starts
 * to ArmsUtils, and the loading callbacks do nothing.
 */
package com.talrefen.train.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrefen.train.R;
import com.talrefen.train.di.component.DaggerSplashComponent;
import com.talrefen.train.mvp.base.BaseTrainActivity;
import com.talrefen.train.mvp.contract.SplashContract;
import com.talrefen.train.mvp.presenter.SplashPresenter;
import com.talrefen.train.utils.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class SplashActivity extends BaseTrainActivity<SplashPresenter> implements SplashContract.View {

    /**
     * Delay in milliseconds before the home screen opens.
     */
    private static final int START_DELAYED = 3000;
    /**
     * Message code for opening the home screen; handleMessage ignores every other code.
     */
    private static final int START_HOME_ACTIVITY = 10001;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSplashComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash; //设置布局
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    protected boolean slidingBack() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setToolbarColorWhite(true);
        // The handler field already exists here because field initializers run when the activity
        // is constructed, before any lifecycle call.
        handler.sendEmptyMessageDelayed(START_HOME_ACTIVITY, START_DELAYED);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(this, message);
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
    public void showLoading() {
        

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        // A splash left before the delay ends must not open the home screen afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Made without a Looper, the Handler uses the looper of the thread that builds the activity
     * (the main thread), so handleMessage runs on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case START_HOME_ACTIVITY:
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    // Finishing takes the splash off the back stack, so pressing Back on the home
                    // screen does not return here.
                    SplashActivity.this.finish();
                    break;
                default:
                    break;
            }
        }
    };

}
