/*
 * Shows one course category as a scrollable list, with two radio buttons that jump to and
 * highlight the free or the excellent section. initData reads the category from the arguments,
 * registers the radio listeners, sets up the RecyclerView and pull-to-refresh, and then asks the
 * presenter for the list. The presenter answers through getCourseByType, which replaces the list
 * contents, and through courseSize, which enables the buttons and checks one of them. The flag
 * mIsChecked is shared by the radio listeners and the scroll listener, so a scroll started by a
 * button does not re-highlight the buttons when it stops.
 */
package com.talrefen.train.mvp.ui.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrefen.train.R;
import com.talrefen.train.di.component.DaggerCommonCourseComponent;
import com.talrefen.train.mvp.base.BaseTrainFragment;
import com.talrefen.train.mvp.contract.CommonCourseContract;
import com.talrefen.train.mvp.model.entity.home.CourseTypeBean;
import com.talrefen.train.mvp.presenter.CommonCoursePresenter;
import com.talrefen.train.mvp.presenter.CommonCourseSectionBean;
import com.talrefen.train.mvp.ui.home.adapter.CourseCommonAdapter;
import com.talrefen.train.mvp.ui.home.adapter.RecyclerViewSpacesItemDecoration;
import com.talrefen.train.utils.TopSmoothScroller;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 功能描述:常规课程的fragment
 */
public class CommonCourseFragment extends BaseTrainFragment<CommonCoursePresenter> implements CommonCourseContract.View {



    /**
     * Assigned by CommonCourseFragment_ViewBinding, so these views are non-null only between bind
     * and unbind.
     */
    @BindView(R.id.common_recycler_view)
    RecyclerView commonRecyclerView;
    @BindView(R.id.rb_excellent_course)
    RadioButton rbExcellentCourse;
    @BindView(R.id.rb_free_course)
    RadioButton rbFreeCourse;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;

    /**
     * Holds the same list instance as courseList, so changing that list and calling
     * notifyDataSetChanged is enough to refresh it.
     */
    CourseCommonAdapter courseCommonAdapter;

    /**
     * Category taken from the "tab_type" argument; its code is sent as "classificationCode" in
     * every request.
     */
    private CourseTypeBean tabCourseTypeBean;

    /**
     * Sent as the "selected" request parameter; it stays 1 in this class.
     */
    private int selectFlag =1;
    /**
     * Set back to 1 on pull-to-refresh and on the COURSE_OFF_LINE event before a new request.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * Read by the adapter, the scroll listener and both radio listeners; entries whose
     * getCourseBean() is null are skipped by every free/paid check.
     */
    List<CommonCourseSectionBean> courseList = new ArrayList<>();

    /**
     * True while a smooth scroll started by a radio button is running; the scroll listener then
     * skips one highlight sync and clears it.
     */
    private boolean mIsChecked;

    /**
     * Created in initViewSetting; the scroll and radio listeners use it for visible positions and
     * for smooth scrolling.
     */
    private LinearLayoutManager linearLayoutManager;


    /**
     * The bean goes into the Bundle as Serializable under "tab_type", so it survives fragment
     * re-creation and is read back in initData.
     */
    public static CommonCourseFragment newInstance(CourseTypeBean tabCourseTypeBean) {
        CommonCourseFragment fragment = new CommonCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tab_type",tabCourseTypeBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection sets mPresenter through CommonCourseFragment_MembersInjector, so the presenter
        // exists before initData calls getCourseList.
        DaggerCommonCourseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_common_course, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Assumes the fragment was built with newInstance; without arguments, getArguments()
        // returns null here.
        tabCourseTypeBean = (CourseTypeBean)getArguments().getSerializable("tab_type");


        // The listeners only register here; they use linearLayoutManager when they fire, and
        // initViewSetting creates it before any data arrives.
        setRadioGroupClick();

        initViewSetting();
        getCourseList();

        // Bound to this fragment's lifecycle, so events arrive only while it is active; the
        // Integer payload is ignored and page 1 is reloaded.
        LiveEventBus
                .get("COURSE_OFF_LINE", Integer.class)
                .observe(this, integer -> {
                    Timber.d("COURSE_OFF_LINE 刷新了");
                    pageNo = 1;
                    getCourseList();
                });
    }

    private void initViewSetting() {
        courseCommonAdapter = new CourseCommonAdapter(courseList, getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        commonRecyclerView.setLayoutManager(linearLayoutManager);

        // Adds vertical spacing of 12 between items.
        commonRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(12,RecyclerViewSpacesItemDecoration.VER));

        commonRecyclerView.setAdapter(courseCommonAdapter);

        // The adapter shows this layout whenever courseList is empty, for example before the first
        // response.
        courseCommonAdapter.setEmptyView(R.layout.recycler_empty_view);

       // Clearing mIsChecked lets the next idle scroll sync the buttons; the refresh indicator is
       // stopped in getCourseByType.
       swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                    mIsChecked = false;
                    pageNo = 1;
                    getCourseList();

            }
        });


        commonRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Syncs the buttons only when scrolling stops, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only sync the tab highlight with the list when the scroll was started by the user
                    if (!mIsChecked) {
                        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
                        int lastItem = linearLayoutManager.findLastVisibleItemPosition();

                        // If the first visible row is a free course (isFree == 1), free is
                        // highlighted; excellent is unchecked without checking free, so free's
                        // listener does not fire and no scroll starts.
                        if(courseList.size()>0&&
                                courseList.get(firstItem).getCourseBean()!=null&&
                                courseList.get(firstItem).getCourseBean().getIsFree()==1){

                            rbFreeCourse.setBackgroundResource(R.drawable.home_professional_type_select_bg);
                            rbFreeCourse.setTextColor(getResources().getColor(R.color.home_white_color_one));

                            rbExcellentCourse.setBackgroundResource(R.drawable.home_professional_type_unselect_bg);
                            rbExcellentCourse.setTextColor(getResources().getColor(R.color.home_black_color_one));
                            rbExcellentCourse.setChecked(false);

                        }else if((courseList.size()>0&&
                                courseList.get(lastItem).getCourseBean()!=null&&
                                courseList.get(lastItem).getCourseBean().getIsFree()!=1)
                                ||
                                (firstItem == 1)){

                            rbExcellentCourse.setBackgroundResource(R.drawable.home_professional_type_select_bg);
                            rbExcellentCourse.setTextColor(getResources().getColor(R.color.home_white_color_one));

                            rbFreeCourse.setBackgroundResource(R.drawable.home_professional_type_unselect_bg);
                            rbFreeCourse.setTextColor(getResources().getColor(R.color.home_black_color_one));
                            rbFreeCourse.setChecked(false);

                        }
                    }

                    // Reset on every idle state, so a scroll started by a button suppresses
                    // exactly one sync.
                    mIsChecked = false;
                }

            }

        });
    }

    @Override
    public void setData(@Nullable Object data) {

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


    /**
     * The listeners restyle both buttons on a check and then scroll to the matching section; they
     * act only on isChecked == true and ignore unchecks.
     */
    private void setRadioGroupClick(){
        rbFreeCourse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    rbFreeCourse.setBackgroundResource(R.drawable.home_professional_type_select_bg);
                    rbFreeCourse.setTextColor(getResources().getColor(R.color.home_white_color_one));

                    rbExcellentCourse.setBackgroundResource(R.drawable.home_professional_type_unselect_bg);
                    rbExcellentCourse.setTextColor(getResources().getColor(R.color.home_black_color_one));


                    // Scans from the top for the first free course and targets the row before it;
                    // for example, first free at index 5 gives target 4.
                    if(courseList.size()>0){
                            // Scroll to the item just before the first free course
                            for (int i = 0; i < courseList.size(); i++) {
                                if(courseList.get(i).getCourseBean()!=null&&
                                        courseList.get(i).getCourseBean().getIsFree()==1){

                                    // Set before the scroll starts so that its idle state does not
                                    // re-run the highlight logic.
                                    mIsChecked = true;
                                    TopSmoothScroller topSmoothScroller = new TopSmoothScroller(getContext());
                                    topSmoothScroller.setTargetPosition(i-1);
                                    linearLayoutManager.startSmoothScroll(topSmoothScroller);
                                    // Stops at the first match; with no free course nothing
                                    // scrolls and mIsChecked stays false.
                                    return;
                                }
                            }
                    }
                }
            }
        });

        rbExcellentCourse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    rbExcellentCourse.setBackgroundResource(R.drawable.home_professional_type_select_bg);
                    rbExcellentCourse.setTextColor(getResources().getColor(R.color.home_white_color_one));

                    rbFreeCourse.setBackgroundResource(R.drawable.home_professional_type_unselect_bg);
                    rbFreeCourse.setTextColor(getResources().getColor(R.color.home_black_color_one));


                    // Excellent courses are assumed to start at the top, so the target is position
                    // 0 whenever the list is not empty.
                    if(courseList.size()>0){
                            mIsChecked = true;
                            TopSmoothScroller topSmoothScroller = new TopSmoothScroller(getContext());
                            topSmoothScroller.setTargetPosition(0);
                            linearLayoutManager.startSmoothScroll(topSmoothScroller);
                    }
                }
            }
        });
    }

    /**
     * The presenter's result for a request. It stops the refresh animation, marks load-more as
     * finished, and replaces the whole list instead of appending to it.
     */
    @Override
    public void getCourseByType(List<CommonCourseSectionBean> courseBeans) {

        swipeLayout.finishRefresh();
        swipeLayout.finishLoadMoreWithNoMoreData();

        // Clearing and refilling keeps the same list instance that the adapter and the listeners
        // hold.
        courseList.clear();
        courseList.addAll(courseBeans);
        courseCommonAdapter.notifyDataSetChanged();

    }

    /**
     * Disables a button whose count is 0. Free is checked only when there are no excellent courses
     * and at least one free course; for example, free=3 and excellent=0 check free, while 0 and 0
     * check excellent. setChecked triggers that button's listener only if the checked state
     * changes.
     */
    @Override
    public void courseSize(int freeCourseSize, int excellentCourseSize) {
        rbFreeCourse.setEnabled(freeCourseSize == 0 ? false : true);
        rbExcellentCourse.setEnabled(excellentCourseSize == 0 ? false : true);

        if (excellentCourseSize == 0&&freeCourseSize>0) {
            rbFreeCourse.setChecked(true);
        } else {
            rbExcellentCourse.setChecked(true);
        }
    }

    /**
     * Builds the request from four keys: category code, selectFlag, pageNo and pageSize (10). It
     * passes the map to the presenter, which answers through getCourseByType.
     */
    private void getCourseList(){
        Map<String,Object> courseMap = new HashMap<>();
        courseMap.put("classificationCode",tabCourseTypeBean.getCode());
        courseMap.put("selected",selectFlag);
        courseMap.put("pageNo",pageNo);
        courseMap.put("pageSize",pageSize);
        mPresenter.getCourseByType(courseMap);
    }
}
