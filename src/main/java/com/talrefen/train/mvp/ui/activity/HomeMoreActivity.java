/*
 * Shows one of several "see more" lists, chosen by the layoutType extra. The static starters put
 * the title and an optional teacher or workType extra in the intent. initData sets up the list and
 * refresh layout, and loadData picks the presenter request that matches layoutType. The presenter
 * answers through one View callback per list kind: course lists all pass through loadCourse into
 * one shared course adapter, while the teacher list installs its own adapter. pageNo is the shared
 * state: refresh, the course-offline event and a type change reset it to 1 so results replace the
 * list, and higher pages append.
 */
package com.talrefen.train.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrefen.train.R;
import com.talrefen.train.di.component.DaggerHomeMoreComponent;
import com.talrefen.train.mvp.base.BaseTrainActivity;
import com.talrefen.train.mvp.contract.HomeMoreContract;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.talrefen.train.mvp.model.entity.home.TeacherBean;
import com.talrefen.train.mvp.presenter.HomeMorePresenter;
import com.talrefen.train.mvp.ui.course.view.TypePopupWindow;
import com.talrefen.train.mvp.ui.home.adapter.HomeMoreCourseAdapter;
import com.talrefen.train.mvp.ui.home.adapter.RecyclerViewSpacesItemDecoration;
import com.talrefen.train.mvp.ui.home.adapter.TeacherAdapter;
import com.talrefen.train.utils.ClickUtil;
import com.talrefen.train.utils.GlideUtils;
import com.talrefen.train.utils.Lists;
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

public class HomeMoreActivity extends BaseTrainActivity<HomeMorePresenter> implements HomeMoreContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    /**
     * Page sent with each paged request. The callbacks compare it with 1 to choose between
     * replacing and appending, so it must be set before loadData runs.
     */
    private int pageNo = 1;
    private int pageSize = 10000;
    /**
     * Title from the launching intent. It titles the screen and selects both the request in
     * loadData and how the callbacks treat the result.
     */
    String layoutType;
    TypePopupWindow typePopupWindow;
    HomeMoreCourseAdapter moreCourseAdapter;
    TeacherAdapter teacherAdapter;
    /**
     * Set only in the teacher detail case, from the parcelable extra. Both initTeacherInfo and
     * loadData read it, so that case needs the extra.
     */
    private TeacherBean teacherBean;
    TextView tvOnSaleCourseTxt; // 在售课程
    /**
     * These views come from the teacher header inflated in initTeacherInfo and stay hidden until a
     * non-empty course page arrives.
     */
    View viewLine;
    /**
     * Filter options for the hot list. getSelectData builds them on first use and then reuses
     * them, so the selected flags persist between popup openings.
     */
    private List<TypePopupWindow.TypeBean> mHotSelectList;
    /**
     * Sent to getHotCourse. It starts at 1, which matches the option that is built preselected.
     */
    private int hotCourseType = 1; // 1. 全部 2. 付费 3. 免费

    /**
     * 查看更多
     */
    public static void startActivity(Context context, String title) {
        // Returns without launching when isFastClick reports a repeated tap.
        if (ClickUtil.isFastClick()) return;
        Intent intent = new Intent(context, HomeMoreActivity.class);
        intent.putExtra("layoutType", title);
        context.startActivity(intent);
    }

    /**
     * 进入讲师详情
     */
    public static void startActivityTeacher(Context context, String title, TeacherBean teacherBean) {
        if (ClickUtil.isFastClick()) return;
        Intent intent = new Intent(context, HomeMoreActivity.class);
        intent.putExtra("layoutType", title);
        // The teacher is passed as a Parcelable and read back with getParcelableExtra in initData.
        intent.putExtra("teacherBean", teacherBean);
        context.startActivity(intent);
    }

    /**
     * 进入专业提升
     */
    public static void startActivityProCourse(Context context, String title, String courseType) {
        if (ClickUtil.isFastClick()) return;
        Intent intent = new Intent(context, HomeMoreActivity.class);
        intent.putExtra("layoutType", title);
        // loadData reads workType from the intent again on every professional-course request.
        intent.putExtra("workType", courseType);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHomeMoreComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_home_more; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        layoutType = getIntent().getStringExtra("layoutType");
        // With no title the method returns before the adapter, the listeners and the first load
        // are set up, which leaves the screen empty.
        if (TextUtils.isEmpty(layoutType)) {
            return;
        }
        setTitle(layoutType);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(12, RecyclerViewSpacesItemDecoration.VER));
        // The course adapter is created for every type so the teacher header and the course
        // callbacks can use it. The teacher list later replaces it on the RecyclerView.
        moreCourseAdapter = new HomeMoreCourseAdapter(Lists.newArrayList(), this);
        recyclerView.setAdapter(moreCourseAdapter);
        // Only pull-to-refresh is on here, and loadData switches load more off again for the hot
        // list.
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to the first page so the callback replaces the rows.
                pageNo = 1;
                loadData();
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request so the callback appends.
                pageNo += 1;
                loadData();
            }
        });
        if (layoutType.equals("名师讲堂")) { // 名师讲堂处理
            tvSearch.setVisibility(View.VISIBLE);
            recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(12, RecyclerViewSpacesItemDecoration.HOR_LEFT_RIGHT));
        }
        if (layoutType.equals("讲师详情")) { // 讲师详情处理
            // initTeacherInfo and loadData both read this bean, so the teacher case depends on the
            // extra being present.
            teacherBean = getIntent().getParcelableExtra("teacherBean");
            // The header is added to the course adapter before the first load.
            initTeacherInfo();
        }
        if (layoutType.equals("热门排行")) {
            tvType.setVisibility(View.VISIBLE);
        }
        // First request, with pageNo at 1.
        loadData();
        // 下架课程，刷新列表
        LiveEventBus.get("COURSE_OFF_LINE", Integer.class).observe(this, integer -> {
            Timber.d("COURSE_OFF_LINE 刷新了");
            pageNo = 1;
            loadData();
        });
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.tv_search, R.id.tv_type})
    public void onViewClicked(View view) {
        // Both bound views share this handler, and the view id selects either search or the type
        // popup.
        switch (view.getId()) {
            case R.id.tv_search: // 搜索跳转
                SearchActivity.startActivity(this, layoutType);
                break;
            case R.id.tv_type: // 类型选择
                showPopWindow(tvType, 3);
                break;
        }
    }

    private void showPopWindow(View view, int gravity) {
        // The popup and its callback are created once and reused. Each opening reloads its options
        // from getSelectData.
        if (typePopupWindow == null) {
            typePopupWindow = new TypePopupWindow(this, new TypePopupWindow.TypeSelectCallBack() {
                @Override
                public void selected(TypePopupWindow.TypeBean selectedType) {
                    tvType.setText(selectedType.getName());
                    // The chosen option's type number becomes the hot-list filter, and page 1 is
                    // requested with it.
                    hotCourseType = selectedType.getType();
                    pageNo = 1;
                    loadData();
                    // 状态改变
                    for (TypePopupWindow.TypeBean typeBean : mHotSelectList) {
                        if (typeBean.getName().equals(selectedType.getName())) {
                            typeBean.setSelected(true);
                        } else {
                            typeBean.setSelected(false);
                        }
                    }
                }
            });
        }
        // getSelectData runs before the popup is shown, so mHotSelectList already exists when the
        // selection callback loops over it.
        typePopupWindow.setData(getSelectData());
        typePopupWindow.showPopWindow(view, gravity, null);
    }

    private void loadData() {
        // The String switch compares with equals. A layoutType outside these cases sends no
        // request but still ends the refresh states below.
        switch (layoutType) {
            case "热门排行":
                // The hot list is a single unpaged request filtered by hotCourseType.
                swipeLayout.setEnableLoadMore(false);
                mPresenter.getHotCourse(hotCourseType);
                break;
            case "精选好课":
                mPresenter.getSelectCourse(pageNo, pageSize);
                break;
            case "限时特价":
                mPresenter.getLimitCourse(pageNo, pageSize);
                break;
            case "免费体验":
                moreCourseAdapter.setFreeCourse("免费体验");
                mPresenter.getFreeCourse(pageNo, pageSize);
                break;
            case "组合课":
                mPresenter.getCombinationCourse(pageNo, pageSize);
                break;
            case "讲师详情":
                mPresenter.getTeacherCourse(teacherBean.getTeacherId(), pageNo, pageSize);
                break;
            case "专业提升":
                mPresenter.getProCourse(getIntent().getStringExtra("workType"), pageNo, pageSize);
                break;
            case "名师讲堂":
                // Unlike the other requests, the teacher list takes its paging as a map with the
                // keys pageNo and pageSize.
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("pageNo", pageNo);
                paramsMap.put("pageSize", pageSize);
                mPresenter.getTeacher(paramsMap);
                break;
            case "考证专区":
                moreCourseAdapter.setFreeCourse("考证专区");
                mPresenter.getCertCourse(pageNo, pageSize);
                break;
        }
        // Both refresh animations end as soon as the request is issued, not when its result
        // arrives.
        swipeLayout.finishRefresh();
        swipeLayout.finishLoadMore();
    }

    // 热门排行
    @Override
    public void hotCourse(List<CommonCourseBean> list) {
        loadCourse(list);
    }

    // 精选好课
    @Override
    public void selectCourse(List<CommonCourseBean> list) {
        loadCourse(list);
    }

    // 限时特价
    @Override
    public void limitCourse(List<CommonCourseBean> list) {
        loadCourse(list);
    }

    // 免费体验
    @Override
    public void freeCourse(List<CommonCourseBean> list) {
        loadCourse(list);
    }

    // 组合课
    @Override
    public void combinationCourse(List<CommonCourseBean> list) {
        loadCourse(list);
    }

    // 专业提升
    @Override
    public void proCourse(List<CommonCourseBean> list) {
        loadCourse(list);
    }

    // 名师讲堂
    @Override
    public void teacher(List<TeacherBean> list) {
        // On page 1 a new TeacherAdapter replaces the course adapter on the RecyclerView. Later
        // pages append to it, which requires an earlier page-1 call to have created it.
        if (pageNo == 1) {
            teacherAdapter = new TeacherAdapter(list, this);
            recyclerView.setAdapter(teacherAdapter);
        } else {
            teacherAdapter.addData(list);
        }
        teacherAdapter.setEmptyView(R.layout.recycler_empty_view);
    }

    // 讲师详情
    @Override
    public void teachCourse(List<CommonCourseBean> list) {
        loadCourse(list);
    }

    @Override
    public void certCourse(List<CommonCourseBean> list) {
        loadCourse(list);
    }


    // 课程
    private void loadCourse(List<CommonCourseBean> list) {
        // Page 1 replaces the rows shown, also when it is empty; later pages append.
        if (pageNo == 1) {
            moreCourseAdapter.setList(list);
        } else {
            moreCourseAdapter.addData(list);
        }
        // For every type except teacher detail, an empty result shows the empty layout. For
        // teacher detail the header stays visible, and the 在售课程 label and its line appear once a
        // page with at least one course arrives.
        if (!layoutType.equals("讲师详情")) // 不是讲师详情，显示空白
            moreCourseAdapter.setEmptyView(R.layout.recycler_empty_view);
        else if (list.size() > 0) showOnSaleCourseView();
    }

    private void initTeacherInfo() {
        // Inflated without a parent and then attached as the course adapter's header.
        View teacherView = getLayoutInflater().inflate(R.layout.layout_teacher_detail, null);
        ImageView ivTeacherHead = teacherView.findViewById(R.id.iv_teacher_head);
        TextView tvTeacherName = teacherView.findViewById(R.id.tv_teacher_name);
        TextView tvTeacherInfo = teacherView.findViewById(R.id.tv_teacher_info);
        tvOnSaleCourseTxt = teacherView.findViewById(R.id.tv_on_sale_course); // 在售课程
        viewLine = teacherView.findViewById(R.id.view_line);
        // Loads the teacher image as a circle, using the default teacher drawable as the
        // placeholder.
        GlideUtils.loadCircleImageWithPlaceHolder(this, teacherBean.getImageUrl(), ivTeacherHead, R.drawable.ic_teacher_default);
        tvTeacherName.setText(teacherBean.getTeacherName());
        tvTeacherInfo.setText(teacherBean.getIntro());
        moreCourseAdapter.addHeaderView(teacherView);
    }

    private void showOnSaleCourseView() {
        tvOnSaleCourseTxt.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the three options on the first call, with 全部 (type 1) preselected. Later calls return
     * the same list, so the flags set by the popup callback are kept.
     */
    public List<TypePopupWindow.TypeBean> getSelectData() {
        if (mHotSelectList == null) {
            mHotSelectList = new ArrayList<>();
            mHotSelectList.add(new TypePopupWindow.TypeBean("全部", 1, true));
            mHotSelectList.add(new TypePopupWindow.TypeBean("付费", 2));
            mHotSelectList.add(new TypePopupWindow.TypeBean("免费", 3));
        }
        return mHotSelectList;
    }
}
