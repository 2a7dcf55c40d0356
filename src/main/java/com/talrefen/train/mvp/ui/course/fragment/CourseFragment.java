/*
 * Shows a paged, pull-to-refresh list of courses that the user can sort with a radio group and
 * filter by course type and price through a CourseScreenPopupWindow. Every sort change, refresh,
 * filter confirmation, load-more and COURSE_OFF_LINE event updates the shared fields intSort,
 * stringClassificationCode, stringFreeType and pageNo, then calls getCourseList. getCourseList
 * turns those fields into one query for the presenter. The presenter answers through getAllCourse,
 * which replaces the list for page 1 and appends for later pages. It also answers through
 * getCourseTypeList, which fills the course-type choices handed to the popup.
 */
package com.talrefen.train.mvp.ui.course.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrefen.train.R;
import com.talrefen.train.di.component.DaggerCourseComponent;
import com.talrefen.train.mvp.base.BaseTrainFragment;
import com.talrefen.train.mvp.contract.CourseContract;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.talrefen.train.mvp.model.entity.home.CourseTypeBean;
import com.talrefen.train.mvp.presenter.CoursePresenter;
import com.talrefen.train.mvp.ui.activity.SearchActivity;
import com.talrefen.train.mvp.ui.course.view.CourseScreenPopupWindow;
import com.talrefen.train.mvp.ui.course.view.TypePopupWindow;
import com.talrefen.train.mvp.ui.home.adapter.HomeMoreCourseAdapter;
import com.talrefen.train.mvp.ui.home.adapter.RecyclerViewSpacesItemDecoration;
import com.talrefen.train.utils.Lists;
import com.talrefen.train.utils.LogPrintUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class CourseFragment extends BaseTrainFragment<CoursePresenter>  implements CourseContract.View {

    private int intSort = 0;//综合=0、最新=1、最热=2、销量=3
    /**
     * Comma-joined course-type codes chosen in the popup. When it is empty there is no type
     * filter, so getCourseList leaves classificationCode out of the query.
     */
    private String stringClassificationCode = "";
    private String stringFreeType ="";//收费=1、免费试学=2、免费=3

    /**
     * Page requested next. Every new sort, filter, refresh or event resets it to 1, and each
     * load-more raises it by one. getAllCourse reads it to decide between replacing and appending.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.course_recycler_view)
    RecyclerView recyclerViewCourse;

    @BindView(R.id.view_condition_bg)
    View viewCondition;//筛选视图

    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    private TypePopupWindow typePopupWindow;

    /**
     * Course-type choices for the popup. It stays empty until getCourseTypeList arrives, so a
     * popup opened before then shows no types.
     */
    private List<TypePopupWindow.TypeBean> listTypeSelect = Lists.newArrayList();
    private List<TypePopupWindow.TypeBean> mSortList = null;
    private List<TypePopupWindow.TypeBean> mFreeList = null;

    public static CourseFragment newInstance() {
        return new CourseFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCourseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initViewSetting must run first, because it creates the adapter and starts the first
        // course request before the type list is asked for.
        initViewSetting();
        mPresenter.getCourseTypeList();//课程类型列表
    }

    private void initViewSetting(){
        // Each button sets its sort code and restarts from page 1. An id outside the four cases is
        // ignored.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.rb_comprehensive://综合=0
                    intSort = 0;
                    pageNo = 1;
                    getCourseList();
                    break;
                case R.id.rb_newest://最新=1
                    intSort = 1;
                    pageNo = 1;
                    getCourseList();
                    break;
                case R.id.rb_learn://最热=2
                    intSort = 2;
                    pageNo = 1;
                    getCourseList();
                    break;
                case R.id.rb_sales://销量=3
                    intSort = 3;
                    pageNo = 1;
                    getCourseList();
                    break;
            }
        });

        // The adapter is created here, before getCourseList runs below, because getAllCourse
        // writes into it.
        courseCommonAdapter = new HomeMoreCourseAdapter(Lists.newArrayList(), getActivity());
        recyclerViewCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewCourse.addItemDecoration(new RecyclerViewSpacesItemDecoration(12, RecyclerViewSpacesItemDecoration.VER_BOTTOM));
        recyclerViewCourse.setAdapter(courseCommonAdapter);
        // The adapter shows this layout while the list it holds is empty, for instance when page 1
        // returns no courses.
        courseCommonAdapter.setEmptyView(R.layout.recycler_empty_view);

        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                getCourseList();
            }
        });

        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request, so a load-more after page 2 asks
                // for page 3.
                pageNo++;
                getCourseList();
            }
        });

        getCourseList();

        // Observed with this fragment as lifecycle owner. The posted Integer is ignored, and any
        // event reloads from page 1 with the current sort and filters.
        LiveEventBus
                .get("COURSE_OFF_LINE", Integer.class)
                .observe(this, integer -> {
                    Timber.d("COURSE_OFF_LINE 刷新了");
                    pageNo = 1;
                    getCourseList();
                });
    }

    @OnClick({R.id.tv_type,R.id.tv_search})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.tv_type:
                showCourseScreenWindow();//筛选课程类别、收费/免费
                break;
            case R.id.tv_search:
                SearchActivity.startActivity(getActivity(), "课程");
                break;
            default:
                break;
        }
    }

    CourseScreenPopupWindow courseScreenPopupWindow;
    /**
     * The popup is built once and reused. The current type list is passed on each show because
     * getCourseTypeList replaces listTypeSelect with a new list. Selections live in those beans,
     * so they persist between shows.
     */
    private void showCourseScreenWindow(){
        if (courseScreenPopupWindow == null) {
            courseScreenPopupWindow = new CourseScreenPopupWindow(getActivity(), new CourseScreenPopupWindow.EnsureSelectCallBack() {

                @Override
                public void ensure(String classificationCode, String freeType) {
                    // Empty strings from the popup clear the matching filter, since getCourseList
                    // only sends non-empty values.
                    stringFreeType = freeType;
                    stringClassificationCode = classificationCode;
                    pageNo = 1;
                    getCourseList();
                }
            });
        }

        courseScreenPopupWindow.setCourseDataList(listTypeSelect);
        courseScreenPopupWindow.showPopWindow(viewCondition);
    }

    @Override
    public void hideLoading() {
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void killMyself() {

    }

    /**
     * Builds the request from the current fields, and always sends workTypeCode and courseName
     * empty. For example, sort 2 with type codes A and B and price types 1 and 3 gives a query of
     * sort 2, classificationCode "A,B", freeType "1,3", pageNo 1 and pageSize 10.
     */
    private void getCourseList(){
        LogPrintUtils.i("getCourseList课程");
        Map<String, Object> query = new HashMap<>();
        query.put("sort",intSort);
        query.put("workTypeCode", "");//职业code
        if(!TextUtils.isEmpty(stringFreeType)) query.put("freeType", stringFreeType);//收费=1 免费试学=2 免费=3
        query.put("courseName", "");//搜索框内容
        if(!TextUtils.isEmpty(stringClassificationCode)) query.put("classificationCode", stringClassificationCode);//课程类型code
        if (pageNo == 1) swipeLayout.setNoMoreData(false);//新的列表重新允许加载更多
        query.put("pageNo", pageNo);
        query.put("pageSize", pageSize);
        mPresenter.getAllCourse(query);
    }

    HomeMoreCourseAdapter courseCommonAdapter;

    @Override
    public void getAllCourse(List<CommonCourseBean> list,int totalCount) {
        // Both are finished whichever gesture started the request, since the response does not say
        // which one it answers.
        swipeLayout.finishRefresh();
        swipeLayout.finishLoadMore();

        // With pageSize 10, page 3 and totalCount 25 gives 30 >= 25, so load-more stops. With
        // totalCount 30 it stops there as well, as page 3 holds the last courses.
        if (pageNo * pageSize >= totalCount) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        }

        // Page 1 replaces the whole list, dropping earlier pages after a refresh or filter change.
        // Later pages are appended.
        if(pageNo == 1){
            courseCommonAdapter.setList(list);
        }else{
            courseCommonAdapter.addData(list);
        }
    }

    @Override
    public void getCourseTypeList(List<CourseTypeBean> list) {
        // A fresh list is built each time, so earlier selections are dropped, and a null list
        // leaves it empty. Each type's desc becomes the shown name, and its code becomes the value
        // the popup joins into classificationCode.
        listTypeSelect = new ArrayList<>();
        if(list != null){
            for(CourseTypeBean courseTypeBean:list){
                listTypeSelect.add(new TypePopupWindow.TypeBean(courseTypeBean.getDesc(),courseTypeBean.getCode()));
            }
        }
    }
}
