/*
 * Drives the course detail screen: each public method sends one request through mModel, and its
 * subscriber hands the data to a setter on mRootView on success or shows a message on failure.
 * getInitData starts the detail, first comment page and recommendation requests together, so their
 * replies may arrive in any order. mCatalogueData is the one piece of shared state.
 * getCourseChapter fills it with the sorted chapter tree, and the continue-learning path reads it,
 * requesting the chapters itself only while it is still null. Sharing, ordering and watch-record
 * sync run on demand, and onDestroy drops the injected references.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.talrefen.train.app.utils.RxUtils;
import com.talrefen.train.mvp.contract.CourseDetailContract;
import com.talrefen.train.mvp.model.entity.BaseListBean;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.course.CatalogueNode;
import com.talrefen.train.mvp.model.entity.course.CertBean;
import com.talrefen.train.mvp.model.entity.course.ChapterNode;
import com.talrefen.train.mvp.model.entity.course.CourseBean;
import com.talrefen.train.mvp.model.entity.course.CourseCatalogueBean;
import com.talrefen.train.mvp.model.entity.course.CourseChapterBean;
import com.talrefen.train.mvp.model.entity.course.CourseCommentBean;
import com.talrefen.train.mvp.model.entity.course.SyncBean;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 * 课程详情
 *
 */
@ActivityScope
public class CourseDetailPresenter extends BasePresenter<CourseDetailContract.Model, CourseDetailContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber below, so request errors go here instead of reaching
     * onNext.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Paging used by getInitData: comments load the first page of 5, and recommendations load the
     * first page of up to 100.
     */
    private static final int DEFAULT_PAGE_START = 1;
    private static final int DEFAULT_PAGE_SIZE = 5;
    private static final int DEFAULT_PAGE_SIZE_MAX = 100;

    /**
     * Catalogue from the last successful chapter load, sorted in place by group and then by plan,
     * and null until then. It is not tied to a courseId, so once set, getNotFinishedVideoUrl uses
     * it whatever courseId it is given.
     */
    private List<CourseCatalogueBean> mCatalogueData = null;

    @Inject
    public CourseDetailPresenter(CourseDetailContract.Model model, CourseDetailContract.View rootView) {
        super(model, rootView);
    }


    /**
     * The three requests are independent: none waits for another, and a failure in one does not
     * stop the others.
     */
    public void getInitData(String courseId) {
        // 获取课程信息
        getCourseDetail(courseId);
        // 获取评论列表
        getCourseComment(courseId, DEFAULT_PAGE_START, DEFAULT_PAGE_SIZE);
        // 大家还喜欢
        getCourseRecommend(courseId, DEFAULT_PAGE_START, DEFAULT_PAGE_SIZE_MAX);
    }

    /**
     * 获取课程详情
     *
     * @param courseId
     */
    public void getCourseDetail(String courseId) {
        mModel.getCourseDetail(courseId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CourseBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CourseBean> response) {
                        if (response.isSuccess()) {
                            mRootView.setCourseDetail(response.data);
                        } else {
                            // On failure an empty code or msg becomes the text null, so code 500
                            // with no msg shows as 500:null.
                            if (TextUtils.isEmpty(response.code)) response.code = "null";
                            if (TextUtils.isEmpty(response.msg)) response.msg = "null";
                            Timber.e(response.code + ":" + response.msg);
                            mRootView.showMessage(response.code + ":" + response.msg);
                        }
                    }
                });
    }

    /**
     * 获取课程目录
     *
     * @param courseId
     * @param lastWatchPlanId
     * @param isBuy
     */
    public void getCourseChapter(String courseId, String lastWatchPlanId, boolean isBuy) {
        mModel.getCourseChapter(courseId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CourseCatalogueBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CourseCatalogueBean>> response) {
                        if (response.isSuccess()) {
                            // The list is stored before sorting, but Collections.sort sorts this
                            // same list in place, so the cache ends up sorted too.
                            mCatalogueData = response.data;
                            List<BaseNode> catalogueNodes = new ArrayList<>(response.data.size());
                            // Groups go in ascending groupSort order, so 3, 1, 2 become 1, 2, 3.
                            // The plans inside each group are then sorted by sort in the same way.
                            Collections.sort(response.data, (o1, o2) -> o1.groupSort - o2.groupSort);
                            for (CourseCatalogueBean catalogueBean : response.data) {
                                Collections.sort(catalogueBean.coursePlanList, (o1, o2) -> o1.sort - o2.sort);
                                List<BaseNode> chapterNodes = new ArrayList<>(catalogueBean.coursePlanList.size());
                                for (CourseChapterBean chapterBean : catalogueBean.coursePlanList) {
                                    // Only the plan whose id equals lastWatchPlanId is flagged,
                                    // and a null lastWatchPlanId flags none. The same isBuy value
                                    // is copied to every node.
                                    ChapterNode chapterNode = new ChapterNode(
                                            chapterBean.coursePlanId,
                                            chapterBean.coursePlanName,
                                            chapterBean.videoUrl,
                                            chapterBean.duration,
                                            chapterBean.trialable,
                                            chapterBean.learnProcess,
                                            chapterBean.coursePlanId.equals(lastWatchPlanId),
                                            isBuy);
                                    chapterNodes.add(chapterNode);
                                }
                                catalogueNodes.add(new CatalogueNode(catalogueBean.groupName, chapterNodes));
                            }
                            // The view gets one CatalogueNode per group, each holding its
                            // ChapterNodes, all in sorted order.
                            mRootView.setCourseChapter(catalogueNodes);
                        } else {
                            // On failure mCatalogueData keeps whatever value it had before.
                            mRootView.showMessage(response.msg);
                        }
                    }
                });


    }


    /**
     * 课程组合目录
     *
     * @param courseId
     */
    public void getCombinationCourseCatalogs(String courseId) {

        // Always the first page of 100, with every value passed as a string.
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("pageNo", "1");
        params.put("pageSize", "100");

        mModel.getCombinationCourseCatalogs(params)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CommonCourseBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CommonCourseBean>> response) {
                        if (response.isSuccess()) {
                            mRootView.setCombinationCatalogs(response.data);
                        } else {
                            if (TextUtils.isEmpty(response.code)) response.code = "null";
                            if (TextUtils.isEmpty(response.msg)) response.msg = "null";
                            Timber.e(response.code + ":" + response.msg);
                            mRootView.showMessage(response.code + ":" + response.msg);
                        }
                    }
                });
    }


    /**
     * 继续学习
     *
     * @param courseId
     * @param isBuy
     * @param lastPlayPlanId
     */
    public void getNotFinishedVideoUrl(String courseId, boolean isBuy, String lastPlayPlanId) {

        //本地数据
        if (mCatalogueData != null) {
            // Reuses the list stored by getCourseChapter or by an earlier call here, without
            // sending a request.
            getNotFinishedVideoUrl(mCatalogueData, isBuy, lastPlayPlanId);
        } else {
            //网络请求
            mModel.getCourseChapter(courseId)
                    .compose(RxUtils.applySchedulers(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CourseCatalogueBean>>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseResponse<List<CourseCatalogueBean>> response) {
                            if (response.isSuccess()) {
                                // On a failed response nothing is shown and the cache stays null,
                                // so the next call requests again. Sorted as getCourseChapter sorts it.
                                mCatalogueData = response.data;
                                Collections.sort(mCatalogueData, (o1, o2) -> o1.groupSort - o2.groupSort);
                                for (CourseCatalogueBean catalogueBean : mCatalogueData) {
                                    Collections.sort(catalogueBean.coursePlanList, (o1, o2) -> o1.sort - o2.sort);
                                }
                                getNotFinishedVideoUrl(mCatalogueData, isBuy, lastPlayPlanId);
                            }
                        }
                    });
        }
    }

    /**
     * Picks what to play, checking each plan in list order. A plan matching lastPlayPlanId is
     * returned even if it is not playable. Otherwise the first playable plan under 100 is
     * returned, where playable means isBuy or trialable == 1. If every playable plan is finished,
     * the first playable one is returned. With A at 50% and B last played, A wins because it comes
     * first.
     */
    private void getNotFinishedVideoUrl(List<CourseCatalogueBean> data, boolean isBuy, String
            lastPlayPlanId) {
        // An empty catalogue returns without any view call. This differs from a catalogue that has
        // plans but none playable, which shows a message.
        if (data.size() == 0) return;
        CourseChapterBean firstTrialableChapter = null;

        for (CourseCatalogueBean catalogueBean : data) {
            for (CourseChapterBean chapterBean : catalogueBean.coursePlanList) {
                //最后一次播放的Course Plan
                if (!TextUtils.isEmpty(lastPlayPlanId) && lastPlayPlanId.equals(chapterBean.coursePlanId)) {
                    mRootView.setNotFinishedVideoUrl(chapterBean);
                    return;
                }
                //记录第一个可观看的
                if (firstTrialableChapter == null && (isBuy || chapterBean.trialable == 1)) {
                    firstTrialableChapter = chapterBean;
                }
                //播放未学完的Course Plan
                if (chapterBean.learnProcess < 100 && (isBuy || chapterBean.trialable == 1)) {
                    mRootView.setNotFinishedVideoUrl(chapterBean);
                    return;
                }
            }
        }
        //全部学习完
        if (firstTrialableChapter != null) {
            mRootView.setNotFinishedVideoUrl(firstTrialableChapter);
        } else {
            //没有可试看课程
            mRootView.showMessage("请先购买课程");
        }
    }

    /**
     * 评论列表
     *
     * @param courseId
     * @param pageStart
     * @param pageSize
     */
    public void getCourseComment(String courseId, int pageStart, int pageSize) {
        mModel.getCourseComment(courseId, pageStart, pageSize)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseListBean<CourseCommentBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseListBean<CourseCommentBean>> response) {
                        if (response.isSuccess()) {
                            // Each createTime longer than 18 characters loses its last 8, changed
                            // in place before the view sees it. A 19-character value keeps 11
                            // characters and a 21-character one keeps 13. Values of 18 characters
                            // or fewer pass unchanged.
                            for (CourseCommentBean item : response.data.data) {
                                if (item.createTime.length() > 18)
                                    item.createTime = item.createTime.substring(0, item.createTime.length() - 8);
                            }
                            // totalCount goes with the page so the view knows how many comments
                            // exist in all, not just how many were loaded.
                            mRootView.setCourseComment(response.data.data, response.data.totalCount);

                        } else {
                            Timber.e(response.code + ":" + response.msg);
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * 推荐列表
     *
     * @param courseId
     * @param pageStart
     * @param pageSize
     */
    public void getCourseRecommend(String courseId, int pageStart, int pageSize) {
        mModel.getCourseRecommend(courseId, pageStart, pageSize)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseListBean<CommonCourseBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseListBean<CommonCourseBean>> response) {
                        if (response.isSuccess()) {
                            // Only the list goes to the view; unlike comments, totalCount is not
                            // passed on.
                            mRootView.setCourseRecommend(response.data.data);
                        } else {
                            Timber.e(response.code + ":" + response.msg);
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * 请求存储权限并执行分享到微信
     */
    public void requestPermissionToShare(int platform, boolean isBuy) {
        // Permission is requested through the view's RxPermissions, and errors raised by the
        // request go to mErrorHandler.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {

            @Override
            public void onRequestPermissionSuccess() {
                // platform and isBuy are passed through unchanged.
                mRootView.share2WX(platform, isBuy);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                // Both failure paths hide the loading indicator; the success path does not call
                // hideLoading here.
                mRootView.showMessage("请求权限失败");
                mRootView.hideLoading();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage("需要去设置打开权限");
                mRootView.hideLoading();
            }
        }, mRootView.getRxPermissions(), mErrorHandler);
    }

    /**
     * 获取订单链接
     */
    public void getOrderUrl(String courseId) {
        Map<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);

        mModel.getOrderUrl(params)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            mRootView.setOrderUrl(response.data);
                        } else {
                            Timber.e(response.code + ":" + response.msg);
                            mRootView.showMessage(response.msg);
                            // For code 90011 the message is shown first, then the screen is closed
                            // and 1 is posted on the COURSE_OFF_LINE key for any observers of that
                            // key.
                            if ("90011".equals(response.code)) {
                                mRootView.killMyself();
                                LiveEventBus.get("COURSE_OFF_LINE").post(1);
                            }
                        }
                    }
                });
    }

    /**
     * 同步学习记录
     *
     * @param courseId
     * @param currentPlanId
     * @param duration
     */
    public void syncWatchRecord(String courseId, String currentPlanId, int duration) {
        Map<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("coursePlanId", currentPlanId);
        // duration is stored boxed as an Integer, unlike getCombinationCourseCatalogs, which puts
        // only strings in its map.
        params.put("watchDuration", duration);

        // Threads are set explicitly here instead of through RxUtils.applySchedulers. A successful
        // sync gives no feedback to the view. The request is not bound to the view's lifecycle:
        // the last sync is sent as the screen closes and must outlive it.
        mModel.syncWatchRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SyncBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) {
                            // mRootView is checked because this reply can arrive after the screen
                            // has closed.
                            if (mRootView!=null)
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * 课程证书
     *
     * @param courseId
     */
    public void getCertDetail(long examinationId, long certificateId, String courseId) {
        mModel.getCertDetail(examinationId, certificateId, courseId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CertBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CertBean> response) {
                        if (response.isSuccess()) {
                            mRootView.setCertDetail(response.data);

                        } else {
                            Timber.e(response.code + ":" + response.msg);
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, and only then are the injected fields set to null.
        // Subscribers already created keep the handler they were given in their constructors.
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }
}
