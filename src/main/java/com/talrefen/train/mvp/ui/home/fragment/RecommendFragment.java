/*
 * Builds a home feed as one RecyclerView whose rows are section entities, one per course category,
 * each drawn by a provider registered for its type. initData sets up refresh and load-more,
 * creates the entities and providers, then initAllData resets the page counters and asks the
 * presenter for every section. Results come back through the contract's view methods: each stores
 * its data on its section entity, notifies that provider's inner adapter, and calls updateList.
 * updateList adds a section when its count is positive, removes it otherwise, sorts the list, and
 * hands it back to the adapter. The section list and the three page counters are state shared by
 * all these methods.
 */
package com.talrefen.train.mvp.ui.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrefen.train.R;
import com.talrefen.train.constant.CommonConstants;
import com.talrefen.train.di.component.DaggerRecommendComponent;
import com.talrefen.train.mvp.base.BaseTrainFragment;
import com.talrefen.train.mvp.contract.RecommendContract;
import com.talrefen.train.mvp.model.entity.home.BannerBean;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.talrefen.train.mvp.model.entity.home.TeacherBean;
import com.talrefen.train.mvp.model.entity.home.WorkTypeBean;
import com.talrefen.train.mvp.presenter.RecommendPresenter;
import com.talrefen.train.mvp.ui.activity.MainActivity;
import com.talrefen.train.mvp.ui.home.adapter.HomeProviderMultiAdapter;
import com.talrefen.train.mvp.ui.home.adapter.ProviderItemBannerCourse;
import com.talrefen.train.mvp.ui.home.adapter.ProviderItemCommonCourse;
import com.talrefen.train.mvp.ui.home.adapter.ProviderItemHotCourse;
import com.talrefen.train.mvp.ui.home.adapter.ProviderItemLearningCourse;
import com.talrefen.train.mvp.ui.home.adapter.ProviderItemProCourse;
import com.talrefen.train.mvp.ui.home.adapter.ProviderMultiEntity;
import com.talrefen.train.utils.Lists;
import com.talrefen.train.utils.PreferenceUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class RecommendFragment extends BaseTrainFragment<RecommendPresenter> implements RecommendContract.View {

    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.recommend_recycler_view)
    RecyclerView recommendRecyclerView;
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;

    /**
     * The list handed to the adapter. updateList changes its membership and sorts it with
     * Collections.sort, so section order comes from ProviderMultiEntity's ordering, not from
     * insertion order.
     */
    List<ProviderMultiEntity> listProviderMultiEntity;

    /**
     * Each entity is created once and reused across refreshes; the view methods change its data in
     * place rather than replacing it.
     */
    ProviderMultiEntity providerBannerEntity;
    ProviderMultiEntity providerHotEntity;
    ProviderMultiEntity providerSelectEntity;
    ProviderMultiEntity providerFreeEntity;
    ProviderMultiEntity providerLimitEntity;
    ProviderMultiEntity providerCombinationEntity;
    ProviderMultiEntity providerTeacherEntity;
    ProviderMultiEntity providerProEntity;
    ProviderMultiEntity providerInterestEntity;
    ProviderMultiEntity providerLearningEntity;
    ProviderMultiEntity providerCertEntity;

    /**
     * Several fields share ProviderItemCommonCourse and differ only by the section type constant
     * passed to the constructor.
     */
    ProviderItemBannerCourse providerItemBannerCourse;
    ProviderItemHotCourse providerItemHotCourse;
    ProviderItemCommonCourse providerItemSelectCourse;
    ProviderItemCommonCourse providerItemLimitCourse;
    ProviderItemCommonCourse providerItemFreeCourse;
    ProviderItemCommonCourse providerItemCombinationCourse;
    ProviderItemCommonCourse providerItemCertCourse;
    ProviderItemProCourse providerItemProCourse;
    ProviderItemCommonCourse providerItemTeacherCourse;
    ProviderItemLearningCourse providerItemLearningCourse;
    ProviderItemLearningCourse providerItemInterestCourse;

    HomeProviderMultiAdapter homeAdapter = null;
    /**
     * Paging for the common sections and pro courses. initAllData resets pageNo to 1, and nothing
     * in this class increments it.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * Learning paging: load-more increments pageNoLearning and refresh resets it to 1.
     */
    private int pageNoLearning = 1;
    private int pageSizeLearning = 10;

    /**
     * Interest paging for the change button. With size 4 and total 10, page 3 gives 12 >= 10, so
     * the counter wraps to 0 and the next press requests page 1 again.
     */
    private int pageNoInterest = 1;
    private int pageSizeInterest = 4;

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Supplies mPresenter, which every data request in this class uses.
        DaggerRecommendComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recommend, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Load-more stays off until learningCourse first enables it.
        swipeLayout.setEnableLoadMore(false);
        // Pull-to-refresh reloads every section and posts REFRESH_HOME on LiveEventBus for any
        // other observers.
        swipeLayout.setOnRefreshListener(refreshLayout -> {
            initAllData();
            LiveEventBus.get("REFRESH_HOME").post(1);
        });
        // Load-more pages only the learning section, and it increments the page before requesting
        // it.
        swipeLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNoLearning = pageNoLearning + 1;
            mPresenter.getLearningCourse(pageNoLearning, pageSizeLearning);
        });
        // The entities and providers must exist before initAllData runs, because the result
        // methods write to them.
        initProviderSetting();
        initAllData();
        // A COURSE_OFF_LINE event reloads every section. Observing with this fragment as owner
        // ties the subscription to its lifecycle.
        LiveEventBus.get("COURSE_OFF_LINE", Integer.class).observe(this, integer -> {
            Timber.d("COURSE_OFF_LINE 刷新了");
            initAllData();
        });
    }

    private void initProviderSetting() {
        listProviderMultiEntity = Lists.newArrayList();
        homeAdapter = new HomeProviderMultiAdapter(getActivity());
        providerBannerEntity = new ProviderMultiEntity(ProviderMultiEntity.BANNER);
        providerHotEntity = new ProviderMultiEntity(ProviderMultiEntity.COURSE_HOT);
        providerSelectEntity = new ProviderMultiEntity(ProviderMultiEntity.COURSE_SELECT);
        providerLimitEntity = new ProviderMultiEntity(ProviderMultiEntity.COURSE_LIMIT);
        providerFreeEntity = new ProviderMultiEntity(ProviderMultiEntity.COURSE_FREE);
        providerCombinationEntity = new ProviderMultiEntity(ProviderMultiEntity.COURSE_COMBINATION);
        providerTeacherEntity = new ProviderMultiEntity(ProviderMultiEntity.TEACHER);
        providerProEntity = new ProviderMultiEntity(ProviderMultiEntity.COURSE_PRO);
        providerInterestEntity = new ProviderMultiEntity(ProviderMultiEntity.COURSE_INTEREST);
        providerLearningEntity = new ProviderMultiEntity(ProviderMultiEntity.COURSE_LEARNING);
        providerCertEntity = new ProviderMultiEntity(ProviderMultiEntity.COURSE_CERT);

        // The limit and interest entities are created but not added here. They join the list only
        // when updateList gets a positive count for them.
        listProviderMultiEntity.add(providerBannerEntity);
        listProviderMultiEntity.add(providerHotEntity);
        listProviderMultiEntity.add(providerSelectEntity);
        listProviderMultiEntity.add(providerFreeEntity);
        listProviderMultiEntity.add(providerCombinationEntity);
        listProviderMultiEntity.add(providerTeacherEntity);
        listProviderMultiEntity.add(providerProEntity);
        listProviderMultiEntity.add(providerLearningEntity);
        listProviderMultiEntity.add(providerCertEntity);

        providerItemBannerCourse = new ProviderItemBannerCourse(getActivity());
        providerItemHotCourse = new ProviderItemHotCourse(getActivity());
        providerItemLimitCourse = new ProviderItemCommonCourse(getActivity(), ProviderMultiEntity.COURSE_LIMIT);
        providerItemFreeCourse = new ProviderItemCommonCourse(getActivity(), ProviderMultiEntity.COURSE_FREE);
        providerItemCombinationCourse = new ProviderItemCommonCourse(getActivity(), ProviderMultiEntity.COURSE_COMBINATION);
        providerItemSelectCourse = new ProviderItemCommonCourse(getActivity(), ProviderMultiEntity.COURSE_SELECT);
        providerItemTeacherCourse = new ProviderItemCommonCourse(getActivity(), ProviderMultiEntity.TEACHER);

        providerItemProCourse = new ProviderItemProCourse(getActivity(), ProviderMultiEntity.COURSE_PRO);
        // Picking a work type in the pro section requests that type's courses with the shared
        // pageNo and pageSize.
        providerItemProCourse.setSelectTypeCallBack(code -> {
            mPresenter.getProCourse(code, pageNo, pageSize);
        });

        providerItemInterestCourse = new ProviderItemLearningCourse(getActivity(), ProviderMultiEntity.COURSE_INTEREST);
        // The change button advances the interest page and requests the next four courses.
        providerItemInterestCourse.setChangeCourseCallBack(() -> {
            pageNoInterest += 1;
            mPresenter.getInterestCourse(pageNoInterest, pageSizeInterest);
        });

        providerItemLearningCourse = new ProviderItemLearningCourse(getActivity(), ProviderMultiEntity.COURSE_LEARNING);
        // Casts the host to MainActivity, so this callback works only when the fragment sits in
        // that activity.
        providerItemLearningCourse.setAllCourseCallBack(() -> {
            ((MainActivity) getActivity()).changeTabAllCourse();
        });

        providerItemCertCourse = new ProviderItemCommonCourse(getActivity(), ProviderMultiEntity.COURSE_CERT);
        // Registers a provider for each section type, including limit and interest, so the adapter
        // can draw any entity that updateList adds later.
        homeAdapter.addItemProvider(providerItemBannerCourse);
        homeAdapter.addItemProvider(providerItemHotCourse);
        homeAdapter.addItemProvider(providerItemSelectCourse);
        homeAdapter.addItemProvider(providerItemLimitCourse);
        homeAdapter.addItemProvider(providerItemFreeCourse);
        homeAdapter.addItemProvider(providerItemCombinationCourse);
        homeAdapter.addItemProvider(providerItemProCourse);
        homeAdapter.addItemProvider(providerItemTeacherCourse);
        homeAdapter.addItemProvider(providerItemInterestCourse);
        homeAdapter.addItemProvider(providerItemLearningCourse);
        homeAdapter.addItemProvider(providerItemCertCourse);
        homeAdapter.setList(listProviderMultiEntity);

        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recommendRecyclerView.setAdapter(homeAdapter);
        // Shown when updateList has removed every section.
        homeAdapter.setEmptyView(R.layout.recycler_empty_view);
    }

    @Override
    public void banner(List<BannerBean> bannerList) {
        // The banner section stays listed only when at least one banner arrives.
        providerBannerEntity.setBannerDataList(bannerList);
        providerItemBannerCourse.getAdapter().notifyDataSetChanged();
        updateList(providerBannerEntity, bannerList.size());
    }

    @Override
    public void hotCourse(List<CommonCourseBean> hotCourseList) {
        if (hotCourseList == null) {
            hotCourseList = new ArrayList<>();
        }
        // Caps the hot section at ten courses. subList returns a view backed by the original list.
        if (hotCourseList.size() > 10) {
            hotCourseList = hotCourseList.subList(0, 10);
        }
        providerHotEntity.setHotCourseList(hotCourseList);
        providerItemHotCourse.getAdapter().notifyDataSetChanged();
        updateList(providerHotEntity, hotCourseList.size());
    }

    @Override
    public void selectCourse(List<CommonCourseBean> selectCourseList, int total) {
        providerSelectEntity.setSelectCourseList(selectCourseList);
        providerSelectEntity.setCourseTotalCountSelect(total);
        providerItemSelectCourse.getAdapter().notifyDataSetChanged();
        // Whether this section shows depends on the server total. Free, combination and cert use
        // the returned list size instead.
        updateList(providerSelectEntity, total);
    }

    @Override
    public void limitCourse(List<CommonCourseBean> limitCourseList, int total) {
        if (limitCourseList == null) {
            limitCourseList = new ArrayList<>();
        }
        providerLimitEntity.setLimitCourseList(limitCourseList);
        providerLimitEntity.setCourseTotalCountLimit(total);
        providerItemLimitCourse.getAdapter().notifyDataSetChanged();
        // Like select, the limit section's visibility follows the total, not the list size.
        updateList(providerLimitEntity, total);
    }

    @Override
    public void freeCourse(List<CommonCourseBean> freeCourseList, int total) {
        if (freeCourseList == null) {
            freeCourseList = new ArrayList<>();
        }
        providerFreeEntity.setFreeCourseList(freeCourseList);
        providerFreeEntity.setCourseTotalCountFree(total);
        providerItemFreeCourse.getAdapter().notifyDataSetChanged();
        updateList(providerFreeEntity, freeCourseList.size());
    }

    @Override
    public void combinationCourse(List<CommonCourseBean> combinationCourseList, int total) {
        if (combinationCourseList == null) {
            combinationCourseList = new ArrayList<>();
        }
        providerCombinationEntity.setCombinationCourseList(combinationCourseList);
        providerCombinationEntity.setCourseCombinationCountLimit(total);
        providerItemCombinationCourse.getAdapter().notifyDataSetChanged();
        updateList(providerCombinationEntity, combinationCourseList.size());
    }

    @Override
    public void workType(List<WorkTypeBean> workTypeList) {
        // Marks the first work type selected and loads its pro courses at once. The section's
        // presence depends on how many work types there are, not on how many courses.
        if (workTypeList.size() > 0) {
            workTypeList.get(0).setSelect(true);
            providerProEntity.setWorkTypeList(workTypeList);
            mPresenter.getProCourse(workTypeList.get(0).getCode(), pageNo, pageSize);
            updateList(providerProEntity, workTypeList.size());
        } else {
            updateList(providerProEntity, 0);
        }
    }

    @Override
    public void proCourse(List<CommonCourseBean> proCourseList, int total) {
        // Calls no updateList, so whether the pro section shows is decided only in workType.
        providerProEntity.setCourseProCountLimit(total);
        providerItemProCourse.updateData(proCourseList, total);
    }

    @Override
    public void teacher(List<TeacherBean> teacherList) {
        providerTeacherEntity.setTeacherList(teacherList);
        providerItemTeacherCourse.getAdapter().notifyDataSetChanged();
        updateList(providerTeacherEntity, teacherList.size());
    }

    @Override
    public void interestCourse(List<CommonCourseBean> interestCourseList, int total) {
        // A negative total counts as a failed load, and the else branch undoes the page increment:
        // a failed page 2 drops the counter back to 1.
        if (total >= 0) {
            providerInterestEntity.setInterestCourseList(interestCourseList);
            providerItemInterestCourse.updateInterestData(interestCourseList);
            // On a later page an empty result keeps the section and its current courses. Only page
            // 1 can remove it.
            if (pageNoInterest == 1 || interestCourseList.size() != 0) {
                updateList(providerInterestEntity, interestCourseList.size());
            }
            if (pageNoInterest * pageSizeInterest >= total) {
                pageNoInterest = 0;
            }
        } else {
            pageNoInterest -= 1;
        }
        // Runs on both branches, so the change button becomes usable again after success or
        // failure.
        providerItemInterestCourse.setChangeViewEnable();
    }

    @Override
    public void learningCourse(List<CommonCourseBean> learningCourseList, int total) {
        // Load-more is enabled on every result and can be switched off again by the limit check
        // below.
        swipeLayout.setEnableLoadMore(true);
        swipeLayout.finishLoadMore();

        // Page 2 of size 10 with total 15 gives 20 >= 15 and ends loading, and so does total 20,
        // whose last courses page 2 holds.
        if ((pageNoLearning * pageSizeLearning) >= total) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        }
        // Pages after the first are appended to the provider's list, while page 1 replaces the
        // list and redraws it.
        if (pageNoLearning > 1) {
            providerItemLearningCourse.addCourseList(learningCourseList);
            // Stores pages times size, not the server total: page 2 with total 15 stores 20.
            providerLearningEntity.setCourseTotalCountLearning(pageNoLearning * pageSizeLearning);
        } else {
            providerLearningEntity.setLearningCourseList(learningCourseList);
            providerLearningEntity.setCourseTotalCountLearning(pageNoLearning * pageSizeLearning);
            providerItemLearningCourse.getAdapter().notifyDataSetChanged();
        }
        // Once the loaded count reaches COURSE_LEARNING_LIMIT, load-more stops whatever the total
        // is.
        if (pageNoLearning * pageSizeLearning >= CommonConstants.COURSE_LEARNING_LIMIT) {
            swipeLayout.setEnableLoadMore(false);
        }
        // The learning section's visibility follows the server total.
        updateList(providerLearningEntity, total);
    }

    @Override
    public void certCourse(List<CommonCourseBean> certCourseList, int total) {
        if (certCourseList == null) {
            certCourseList = new ArrayList<>();
        }
        providerCertEntity.setCertCourseList(certCourseList);
        providerCertEntity.setCourseTotalCountCert(total);
        providerItemCertCourse.getAdapter().notifyDataSetChanged();
        updateList(providerCertEntity, certCourseList.size());
    }

    /**
     * Adds the entity when the count is positive, skipping duplicates; otherwise it removes it,
     * which does nothing if it is absent. Sorting after every change keeps section positions the
     * same whatever order results come in. The same list object is passed to the adapter every
     * time.
     */
    private void updateList(ProviderMultiEntity providerMultiEntity, int total) {
        if (total > 0) {
            if (!listProviderMultiEntity.contains(providerMultiEntity)) {
                listProviderMultiEntity.add(providerMultiEntity);
            }
        } else {
            listProviderMultiEntity.remove(providerMultiEntity);
        }
        Collections.sort(listProviderMultiEntity);
        homeAdapter.setList(listProviderMultiEntity);
    }

    /**
     * Resets all three page counters before the requests, so both refresh and the offline event
     * start every section from page 1.
     */
    private void initAllData() {
        pageNo = 1;
        pageNoInterest = 1;
        pageNoLearning = 1;
        mPresenter.getBanner();
        mPresenter.getHotCourse(pageNo);
        mPresenter.getSelectCourse(pageNo, pageSize);
        mPresenter.getLimitCourse(pageNo, pageSize);
        mPresenter.getFreeCourse(pageNo, pageSize);
        mPresenter.getCombinationCourse(pageNo, pageSize);
        mPresenter.getCertCourse(pageNo, pageSize);
        mPresenter.getWorkType();
        // Requests only the first two teachers.
        Map<String, Object> teacherMap = new HashMap<>();
        teacherMap.put("pageNo", 1);
        teacherMap.put("pageSize", 2);
        mPresenter.getTeacher(teacherMap);
        // The interest section is requested only when the user is logged in, so logged-out users
        // never see it.
        if (PreferenceUtils.isLogin()) {
            mPresenter.getInterestCourse(pageNoInterest, pageSizeInterest);
        }

        mPresenter.getLearningCourse(pageNoLearning, pageSizeLearning);

        // Ends the refresh animation as soon as the requests are issued, not when their results
        // arrive.
        swipeLayout.finishRefresh();
    }

    /**
     * These contract callbacks do nothing in this fragment.
     */
    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }
}
