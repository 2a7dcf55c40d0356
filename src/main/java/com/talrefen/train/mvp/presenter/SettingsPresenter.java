/*
 * Connects the settings contract's model and view through BasePresenter and keeps four injected
 * helpers. It issues no requests.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;

import com.talrefen.train.mvp.contract.SettingsContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 设置页。清除缓存、退出登录等都在页面内完成，没有网络请求。
 */
@ActivityScope
public class SettingsPresenter extends BasePresenter<SettingsContract.Model, SettingsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SettingsPresenter(SettingsContract.Model model, SettingsContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // BasePresenter cleanup runs first, and then all four injected references are set to null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
