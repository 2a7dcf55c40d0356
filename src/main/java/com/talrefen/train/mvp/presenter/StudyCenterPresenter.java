/*
 * Loads the two lists of the study center screen for either tab. loadContentData fetches a tab's
 * whole course list in one request, while loadRecommendData and loadMoreRecommendData page through
 * the tab's recommendations. Each tab keeps its own last recommend page in a field:
 * loadRecommendData resets it to 1 and loadMoreRecommendData advances it only when a page brings
 * items, so a load-more counts from the last first load of that tab. Every request runs through
 * RxUtils.applySchedulers with the root view, and every outcome, errors included, ends in a call
 * to the view, with an empty list on failure.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;

import com.talrefen.train.app.utils.RxUtils;
import com.talrefen.train.mvp.contract.StudyCenterContract;
import com.talrefen.train.mvp.model.entity.BaseListBean;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.mine.StudyCenterCourseBean;
import com.talrefen.train.utils.Lists;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 学习中心。State 0 is the learned-courses tab, 1 the bought-courses tab; each has a content list
 * (one page) and a paged recommend list.
 */
@ActivityScope
public class StudyCenterPresenter extends BasePresenter<StudyCenterContract.Model, StudyCenterContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Any state other than 0 is treated as the bought tab by every branch below.
     */
    private static final int STATE_LEARNED = 0;
    private static final int PAGE_START = 1;
    /**
     * Items per recommend page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * The content list is shown whole, in one request.
     */
    private static final int PAGE_SIZE_MAX = 100;

    /**
     * Last recommend page loaded per tab.
     */
    private int mLearnedRecommendPage = PAGE_START;
    private int mBoughtRecommendPage = PAGE_START;

    @Inject
    public StudyCenterPresenter(StudyCenterContract.Model model, StudyCenterContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 已学课程 / 已购课程. A failure gives the view an empty list.
     */
    public void loadContentData(int state) {
        // Both content requests ask for page 1 with up to 100 items, so the tab's list comes back
        // in one response.
        Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> request = state == STATE_LEARNED ?
                mModel.getStudyCourse(PAGE_START, PAGE_SIZE_MAX) : mModel.getPurchaseCourse(PAGE_START, PAGE_SIZE_MAX);
        request.compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseResponse<BaseListBean<StudyCenterCourseBean>>>() {
            @Override
            public void accept(BaseResponse<BaseListBean<StudyCenterCourseBean>> response) throws Exception {
                if (response.isSuccess()) {
                    mRootView.setContentData(response.getData().getData());
                } else {
                    // A failed response and a network error both hand the view an empty list, so
                    // the view always gets an answer for the tab it asked about.
                    mRootView.setContentData(Lists.newArrayList());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.setContentData(Lists.newArrayList());
            }
        });
    }

    /**
     * First recommend page. It is always reported as page 1, even when empty, so the view
     * replaces the list the other tab left in the shared adapter.
     */
    public void loadRecommendData(int state) {
        // The counter is reset before the request goes out, so a load-more made after this call
        // asks for page 2 even while page 1 is still loading.
        setRecommendPage(state, PAGE_START);
        recommendRequest(state, PAGE_START).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseResponse<BaseListBean<StudyCenterCourseBean>>>() {
            @Override
            public void accept(BaseResponse<BaseListBean<StudyCenterCourseBean>> response) throws Exception {
                if (response.isSuccess()) {
                    // Always reported as page 1, whatever the server's data, so the view treats it
                    // as a fresh list.
                    mRootView.setRecommendData(response.getData().getData(), PAGE_START);
                } else {
                    mRootView.setRecommendData(Lists.newArrayList(), PAGE_START);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.setRecommendData(Lists.newArrayList(), PAGE_START);
            }
        });
    }

    /**
     * Next recommend page. The view gets the new page number when it brought items, and the
     * unchanged page number otherwise, which the view takes as the end of the list.
     */
    public void loadMoreRecommendData(int state) {
        // The page is read once and captured by both callbacks, so the result is reported against
        // the page that was current when the call started.
        int page = getRecommendPage(state);
        recommendRequest(state, page + 1).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseResponse<BaseListBean<StudyCenterCourseBean>>>() {
            @Override
            public void accept(BaseResponse<BaseListBean<StudyCenterCourseBean>> response) throws Exception {
                List<StudyCenterCourseBean> data = response.isSuccess() ? response.getData().getData() : null;
                // A failed response, a null list and an empty list all count as the end. The
                // counter stays and the view gets the old page number with an empty list. Example:
                // with page 3 loaded, a fourth page of 10 items moves the counter to 4 and reports
                // 4; an empty fourth page reports 3 and the counter stays 3.
                if (data != null && !data.isEmpty()) {
                    // The counter advances only here, so a page that failed is asked for again on
                    // the next load-more.
                    setRecommendPage(state, page + 1);
                    mRootView.setRecommendData(data, page + 1);
                } else {
                    mRootView.setRecommendData(Lists.newArrayList(), page);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A network error reports the unchanged page as well, which the view reads the
                // same way as an empty page.
                mRootView.setRecommendData(Lists.newArrayList(), page);
            }
        });
    }

    /**
     * 学过的人还在学 / 购买的人还感兴趣
     */
    private Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> recommendRequest(int state, int page) {
        // Tab 0 asks getPeopleLearnCourse, any other tab getInterestCourse, both with 10 items per
        // page.
        return state == STATE_LEARNED ? mModel.getPeopleLearnCourse(page, PAGE_SIZE) : mModel.getInterestCourse(page, PAGE_SIZE);
    }

    private int getRecommendPage(int state) {
        // Reads the counter of the tab named by state, with the same 0-or-other split as the
        // requests.
        return state == STATE_LEARNED ? mLearnedRecommendPage : mBoughtRecommendPage;
    }

    private void setRecommendPage(int state, int page) {
        // Writes only the counter of the given tab, so paging one tab never moves the other.
        if (state == STATE_LEARNED) {
            mLearnedRecommendPage = page;
        } else {
            mBoughtRecommendPage = page;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected references are dropped after the base teardown so nothing outlives the screen.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
