/*
 * Keeps the exam activity's app services injected and releases them when the activity is
 * destroyed. It makes no requests itself.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;

import com.talrefen.train.mvp.contract.ExaminationContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 在线考试。The contract is empty; the exam screens work through ExamPresenter.
 */
@ActivityScope
public class ExaminationPresenter extends BasePresenter<ExaminationContract.Model, ExaminationContract.View> {
    /**
     * Dagger fills these after construction. They are not read anywhere in this class.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ExaminationPresenter(ExaminationContract.Model model, ExaminationContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs first, then all four injected references are cleared.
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
