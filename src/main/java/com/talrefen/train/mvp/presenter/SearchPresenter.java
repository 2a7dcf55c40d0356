/*
 * Serves the search screen with six independent requests. Each is composed with
 * RxUtils.applySchedulers and subscribed with a pair of Consumers instead of an
 * ErrorHandleSubscriber, so errors never reach the injected RxErrorHandler and are answered inside
 * each method. The paged calls unwrap BaseResponse<BaseListBean> to its item list. The course
 * searches also pass on totalCount. The methods share no state and can be called in any order.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;

import com.talrefen.train.app.utils.RxUtils;
import com.talrefen.train.mvp.contract.SearchContract;
import com.talrefen.train.mvp.model.entity.BaseListBean;
import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.talrefen.train.mvp.model.entity.home.CourseTypeBean;
import com.talrefen.train.mvp.model.entity.home.TeacherBean;
import com.talrefen.train.mvp.model.entity.home.WorkTypeBean;
import com.talrefen.train.utils.Lists;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 搜索：课程搜索（热门关键词、课程分类、搜索结果、无结果时的大家都在学）和讲师搜索。
 * Every request ends in exactly one view callback; a failure or an error gives an empty list
 * (and total 0), so the view never receives null.
 */
@ActivityScope
public class SearchPresenter extends BasePresenter<SearchContract.Model, SearchContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SearchPresenter(SearchContract.Model model, SearchContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the injected fields are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * On success the list from getData() is passed as it is, and otherwise a new empty list is
     * passed. Because an error Consumer is supplied, a failed stream is handled here and not
     * raised as OnErrorNotImplementedException.
     */
    public void getWorkType() {
        mModel.getWorkType().compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseListResponse<WorkTypeBean>>() {
            @Override
            public void accept(BaseListResponse<WorkTypeBean> response) throws Exception {
                if (response.isSuccess()) {
                    mRootView.workType(response.getData());
                } else {
                    mRootView.workType(Lists.newArrayList());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.workType(Lists.newArrayList());
            }
        });
    }

    /**
     * Same pattern as getWorkType, but for the course type list. The success, failure and error
     * branches each call getCourseTypeList on the view.
     */
    public void getCourseTypeList() {
        mModel.getCourseTypeList().compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseListResponse<CourseTypeBean>>() {
            @Override
            public void accept(BaseListResponse<CourseTypeBean> response) throws Exception {
                if (response.isSuccess()) {
                    mRootView.getCourseTypeList(response.getData());
                } else {
                    mRootView.getCourseTypeList(Lists.newArrayList());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.getCourseTypeList(Lists.newArrayList());
            }
        });
    }

    /**
     * 热门搜索关键词
     */
    public void getKeyWords() {
        mModel.getKeyWords().compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseListResponse<String>>() {
            @Override
            public void accept(BaseListResponse<String> response) throws Exception {
                // The keyword strings are forwarded without filtering or deduplication.
                if (response.isSuccess()) {
                    mRootView.getKeyWords(response.getData());
                } else {
                    mRootView.getKeyWords(Lists.newArrayList());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.getKeyWords(Lists.newArrayList());
            }
        });
    }

    /**
     * 大家都在学，搜索无结果时展示。The model forwards the two ints as pageNo and pageSize.
     */
    public void getLearningCourse(int pageNo, int pageSize) {
        mModel.getLearningCourse(pageNo, pageSize).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
            @Override
            public void accept(BaseResponse<BaseListBean<CommonCourseBean>> response) throws Exception {
                if (response.isSuccess()) {
                    // The outer getData() gives the BaseListBean, and its own getData() gives the
                    // page's items. totalCount is passed alongside so the view has the full result
                    // count, not just this page's size.
                    mRootView.learningCourse(response.getData().getData(), response.getData().getTotalCount());
                } else {
                    mRootView.learningCourse(Lists.newArrayList(), 0);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.learningCourse(Lists.newArrayList(), 0);
            }
        });
    }

    /**
     * 搜索讲师，params: pageNo, pageSize, teacherName
     */
    public void searchTeacher(Map<String, Object> params) {
        // Only the teacher items are forwarded, and the wrapper's totalCount is not passed to the
        // view.
        mModel.getTeacher(params).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseResponse<BaseListBean<TeacherBean>>>() {
            @Override
            public void accept(BaseResponse<BaseListBean<TeacherBean>> response) throws Exception {
                if (response.isSuccess()) {
                    mRootView.getTeacherList(response.getData().getData());
                } else {
                    mRootView.getTeacherList(Lists.newArrayList());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.getTeacherList(Lists.newArrayList());
            }
        });
    }

    /**
     * 搜索课程，params: courseName, pageNo, pageSize and an optional classificationCode
     */
    public void searchCourse(Map<String, Object> params) {
        mModel.getCourseByType(params).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
            @Override
            public void accept(BaseResponse<BaseListBean<CommonCourseBean>> response) throws Exception {
                if (response.isSuccess()) {
                    // Gives the same two-level unwrapping as getLearningCourse. Failure and error
                    // both report total 0 together with the empty list.
                    mRootView.getCourseByType(response.getData().getData(), response.getData().getTotalCount());
                } else {
                    mRootView.getCourseByType(Lists.newArrayList(), 0);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.getCourseByType(Lists.newArrayList(), 0);
            }
        });
    }
}
