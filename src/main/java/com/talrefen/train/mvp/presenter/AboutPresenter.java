/*
 * Serves the about screen with no requests and no logic of its own. Dagger creates it with the
 * screen's model and view, then fills in the shared app services, and it drops them when the
 * screen is destroyed.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;

import com.talrefen.train.mvp.contract.AboutContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the static about page.
 * AboutContract declares nothing, so it only holds its dependencies.
 */
@ActivityScope
public class AboutPresenter extends BasePresenter<AboutContract.Model, AboutContract.View> {
    /**
     * Dagger fills these fields only after the constructor returns, so they are still null inside
     * the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AboutPresenter(AboutContract.Model model, AboutContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then nulls the injected services so the destroyed presenter no
     * longer holds on to them.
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
