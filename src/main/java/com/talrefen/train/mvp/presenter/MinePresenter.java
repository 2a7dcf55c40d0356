/*
 * Loads the data for the mine screen and changes the worker state through four independent
 * requests. Each request is composed with RxUtils.applySchedulers on the root view and subscribed
 * with an ErrorHandleSubscriber, so stream errors go to the injected RxErrorHandler rather than to
 * the view. A successful response is unpacked into one view setter, and an unsuccessful one has
 * its msg shown. The calls share no state and can run in any order. updateWorkerState is the only
 * one that writes local preferences.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;

import com.talrefen.train.app.utils.RxUtils;
import com.talrefen.train.mvp.contract.MineContract;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.mine.CourseLearnedBean;
import com.talrefen.train.mvp.model.entity.mine.LearningOutComeBean;
import com.talrefen.train.mvp.model.entity.mine.UserBean;
import com.talrefen.train.utils.PreferenceUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 我的：用户信息、学习中心统计、学习成果统计和工作状态
 */
@FragmentScope
public class MinePresenter extends BasePresenter<MineContract.Model, MineContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MinePresenter(MineContract.Model model, MineContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 用户信息。The view stores it in preferences and redraws.
     */
    public void loadUerData() {
        mModel.getUserdata().compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserBean> response) {
                        // Both success and a non-null body are required. A successful response
                        // with null data falls into the else branch and shows msg.
                        if (response.isSuccess() && response.data != null) {
                            mRootView.setUserInfo(response.data);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * 学习天数与已学课程数
     */
    public void loadCenterData() {
        mModel.getCenterData().compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CourseLearnedBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CourseLearnedBean> response) {
                        if (response.isSuccess() && response.data != null) {
                            // Only the two totals are handed to the view, not the bean itself.
                            mRootView.setCenterData(response.data.totalStudyDays, response.data.totalStudyCourseNum);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * 学习成果。The view keeps its previous counts when data is null.
     */
    public void loadLearningOutComeData() {
        mModel.getLearningOutCome().compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LearningOutComeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LearningOutComeBean> response) {
                        // Unlike the user and center loads, only success is checked here, so a
                        // null data value is passed straight to setLearningOutCome.
                        if (response.isSuccess()) {
                            mRootView.setLearningOutCome(response.data);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * 修改工作状态。The code is stored on success, because the view redraws the status from
     * preferences on every resume.
     */
    public void updateWorkerState(String code) {
        // The new state goes out under the single key status. For example, code X sends
        // {status=X}.
        Map<String, String> params = new HashMap<>();
        params.put("status", code);
        mModel.updateWorkerState(params).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // Preferences are written before the view is told. The stored state is
                            // therefore already current when updateState runs, and a failed
                            // response leaves the stored state untouched.
                            PreferenceUtils.setUserState(code);
                            mRootView.updateState(code);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the injected helpers are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
