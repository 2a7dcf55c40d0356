/*
 * Shows a static about screen. The base activity calls setupActivityComponent to inject the
 * presenter through Dagger, inflates the layout id returned by initView, then calls initData to
 * set the title. The View contract methods send messages to a toast, start activities through
 * ArmsUtils and close the screen with finish, and the loading hooks do nothing.
 */
package com.talrefen.train.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrefen.train.R;
import com.talrefen.train.di.component.DaggerAboutComponent;
import com.talrefen.train.mvp.base.BaseTrainActivity;
import com.talrefen.train.mvp.contract.AboutContract;
import com.talrefen.train.mvp.presenter.AboutPresenter;
import com.talrefen.train.utils.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class AboutActivity extends BaseTrainActivity<AboutPresenter> implements AboutContract.View {


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and this view, then injects this
        // activity so its presenter field is filled.
        DaggerAboutComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("关于我们");
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here with an exception instead of reaching the toast helper.
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // The same null check guards the intent before it is started.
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


}
