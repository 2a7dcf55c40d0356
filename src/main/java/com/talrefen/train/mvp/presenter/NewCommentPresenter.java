/*
 * Submits a new comment for a course. On success it shows a confirmation, posts a refresh event on
 * LiveEventBus and closes the screen. A failed response only shows its msg and leaves the screen
 * open. Stream errors go to the injected RxErrorHandler.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;

import com.talrefen.train.app.utils.RxUtils;
import com.talrefen.train.constant.LiveEventBusKey;
import com.talrefen.train.mvp.contract.NewCommentContract;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 新建评论
 */
@ActivityScope
public class NewCommentPresenter extends BasePresenter<NewCommentContract.Model, NewCommentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public NewCommentPresenter(NewCommentContract.Model model, NewCommentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 提交评论
     * On success the course detail screen is told to reload its comments and this screen closes.
     */
    public void sendCommend(String courseId, int stars, String content) {
        // The map holds Object values, so stars stays an int. For example, courseId c1 with 4
        // stars and text t gives {courseId=c1, stars=4, content=t}.
        Map<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("stars", stars);
        params.put("content", content);

        mModel.sendCommend(params)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            mRootView.showMessage("评论成功");
                            // Whoever listens on REFRESH_COMMENT receives the event. It is posted
                            // before killMyself, so it goes out while this screen is still alive.
                            LiveEventBus.get(LiveEventBusKey.REFRESH_COMMENT).post(1);
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, and then the injected references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
