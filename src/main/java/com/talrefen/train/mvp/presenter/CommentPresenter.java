/*
 * Fetches one page of a course's comments and shortens each createTime before the view sees it.
 * The view then gets the list along with paging figures, so it can append or replace rows. The
 * presenter keeps no paging state; the caller supplies pageNo and pageSize on each call.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;

import com.talrefen.train.app.utils.RxUtils;
import com.talrefen.train.mvp.contract.CommentContract;
import com.talrefen.train.mvp.model.entity.BaseListBean;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.course.CourseCommentBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 所有评论
 */
@ActivityScope
public class CommentPresenter extends BasePresenter<CommentContract.Model, CommentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CommentPresenter(CommentContract.Model model, CommentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 评论列表
     * The view gets the page, the page number it asked for and the overall total, in that order.
     */
    public void getAllComment(String courseId, int pageNo, int pageSize) {
        // pageNo and pageSize go to the model as given, with no range check here.
        mModel.getComment(courseId, pageNo, pageSize)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseListBean<CourseCommentBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseListBean<CourseCommentBean>> response) {
                        if (response.isSuccess()) {
                            // Any createTime longer than 18 characters loses its last 8. For
                            // example, a 19-character value keeps its first 11, and a value of 18
                            // or fewer is left alone. The beans are changed in place before the
                            // view receives them.
                            for (CourseCommentBean item : response.data.data) {
                                // The same trim as on the course detail screen.
                                if (item.createTime.length() > 18)
                                    item.createTime = item.createTime.substring(0, item.createTime.length() - 8);
                            }
                            // pageNo is echoed from the argument, not read from the response.
                            mRootView.setCommentData(response.data.data, pageNo, response.data.totalCount);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * Releases the injected services after the base teardown.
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
