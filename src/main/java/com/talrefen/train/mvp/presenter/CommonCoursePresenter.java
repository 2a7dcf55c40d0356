/*
 * Loads the paid and free courses of one category and flattens them into a single sectioned list
 * for a grouped adapter. Each non-empty group becomes a header row followed by one row per course.
 * The group sizes are reported separately. Failures of either kind skip mErrorHandler and show no
 * message; they reset the view to an empty state instead.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;

import com.talrefen.train.app.utils.RxUtils;
import com.talrefen.train.constant.CommonConstants;
import com.talrefen.train.mvp.contract.CommonCourseContract;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.talrefen.train.mvp.model.entity.home.CommonCourseGroupBean;
import com.talrefen.train.utils.Lists;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 分类课程：一个分类下的付费课程和免费课程，转成分组列表交给页面
 */
@FragmentScope
public class CommonCoursePresenter extends BasePresenter<CommonCourseContract.Model, CommonCourseContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CommonCoursePresenter(CommonCourseContract.Model model, CommonCourseContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The view always gets one getCourseByType and one courseSize: the charge header and courses
     * first, then the free header and courses (an empty group has no header), with the sizes passed
     * as (free, charge). A failed response or an error gives an empty list and (0, 0).
     */
    public void getCourseByType(Map<String, Object> params) {
        // The two-consumer subscribe sends errors to the second consumer, not to mErrorHandler, so
        // the user sees no error toast.
        mModel.getCourseByType(params).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseResponse<CommonCourseGroupBean>>() {
            @Override
            public void accept(BaseResponse<CommonCourseGroupBean> response) throws Exception {
                if (response.isSuccess() && response.getData() != null) {
                    List<CommonCourseBean> chargeList = response.getData().getChargeCourseList();
                    List<CommonCourseBean> freeList = response.getData().getFreeCourseList();
                    // Null lists become empty ones so that addSection and size() below can run
                    // without null checks.
                    if (chargeList == null) {
                        chargeList = Lists.newArrayList();
                    }
                    if (freeList == null) {
                        freeList = Lists.newArrayList();
                    }
                    // The charge group is added before the free group, which fixes the on-screen
                    // order. For example, 2 paid and 0 free courses give [charge header, paid1,
                    // paid2].
                    List<CommonCourseSectionBean> sectionList = Lists.newArrayList();
                    addSection(sectionList, CommonConstants.LIST_HEAD_CHARGE, chargeList);
                    addSection(sectionList, CommonConstants.LIST_HEAD_FREE, freeList);
                    mRootView.getCourseByType(sectionList);
                    // The free count comes first here, even though the free rows come last in the
                    // list. The 2-paid, 0-free example gives courseSize(0, 2).
                    mRootView.courseSize(freeList.size(), chargeList.size());
                } else {
                    mRootView.getCourseByType(Lists.newArrayList());
                    mRootView.courseSize(0, 0);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.getCourseByType(Lists.newArrayList());
                mRootView.courseSize(0, 0);
            }
        });
    }

    /**
     * An empty list adds nothing, not even its header. Otherwise the list gets one header row
     * carrying headType, then one row per course in the server's order.
     */
    private void addSection(List<CommonCourseSectionBean> sectionList, int headType, List<CommonCourseBean> courseList) {
        if (courseList.size() == 0) {
            return;
        }
        sectionList.add(new CommonCourseSectionBean(true, headType));
        for (CommonCourseBean courseBean : courseList) {
            sectionList.add(new CommonCourseSectionBean(courseBean));
        }
    }
}
