/*
 * Runs a search screen in one of two modes, chosen by the "activityName" extra: the value 名师讲堂
 * searches teachers by name, and any other value searches courses by name with an optional
 * category filter. initData wires the search box, pull-to-refresh and load-more to searchContent,
 * which builds a paged query map and passes it to the presenter. Results return through the
 * SearchContract.View callbacks. pageNo is shared state: a fresh search resets it to 1, load-more
 * raises it, and the callbacks read it to choose between replacing and appending rows. Recent
 * terms are kept per mode as one preference string, read by initHistory and rewritten by
 * saveHistory.
 */
package com.talrefen.train.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talrefen.train.R;
import com.talrefen.train.di.component.DaggerSearchComponent;
import com.talrefen.train.mvp.base.BaseTrainActivity;
import com.talrefen.train.mvp.contract.SearchContract;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.talrefen.train.mvp.model.entity.home.CourseTypeBean;
import com.talrefen.train.mvp.model.entity.home.TeacherBean;
import com.talrefen.train.mvp.model.entity.home.WorkTypeBean;
import com.talrefen.train.mvp.presenter.SearchPresenter;
import com.talrefen.train.mvp.ui.course.view.TypePopupWindow;
import com.talrefen.train.mvp.ui.home.adapter.HomeMoreCourseAdapter;
import com.talrefen.train.mvp.ui.home.adapter.MyLayoutManager;
import com.talrefen.train.mvp.ui.home.adapter.ProTypeListAdapter;
import com.talrefen.train.mvp.ui.home.adapter.RecyclerViewSpacesItemDecoration;
import com.talrefen.train.mvp.ui.home.adapter.TeacherAdapter;
import com.talrefen.train.utils.ClickUtil;
import com.talrefen.train.utils.DisplayUtil;
import com.talrefen.train.utils.Lists;
import com.talrefen.train.utils.PreferenceUtils;
import com.talrefen.train.utils.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Implements the view side of SearchContract: the presenter answers requests made here through
 * getKeyWords, getCourseTypeList, getCourseByType, learningCourse and getTeacherList.
 */
public class SearchActivity extends BaseTrainActivity<SearchPresenter> implements SearchContract.View {

    /**
     * Value of the "activityName" extra. Every mode branch compares it with 名师讲堂, so it must be
     * set before any of them runs.
     */
    private String activityType;
    HomeMoreCourseAdapter courseCommonAdapter;
    TeacherAdapter teacherAdapter;
    @BindView(R.id.iv_search_del)
    ImageView ivSearchDel;
    @BindView(R.id.recycler_view_work_type)
    RecyclerView recyclerViewWorkType;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    List<WorkTypeBean> listWorkTypeData;
    @BindView(R.id.recycler_view_data)
    RecyclerView recyclerViewData;
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view_history)
    RecyclerView recyclerViewHistory;
    @BindView(R.id.tv_history_txt)
    TextView tvHistoryTxt;

    /**
     * Trimmed text of the last term read by searchContent. The type popup re-runs a search only
     * when this is non-empty, and saveHistory stores it.
     */
    String strSearchContent;
    /**
     * One-based page to request. It is reset to 1 for a new term, a refresh, a type change or the
     * offline event, and raised by load-more.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    @BindView(R.id.tv_hot_txt)
    TextView tvHotTxt;
    /**
     * Selected course category code; "0" stands for all types and is left out of the query map.
     */
    private String strSelectCourseType = "0";
    /**
     * True while the list shows the in-progress courses that replace an empty first page, so
     * load-more and the offline event page that list instead of re-running the search.
     */
    private boolean isLoadLearning;
    @BindView(R.id.iv_clear_history)
    ImageView ivClearHistory;

    private TypePopupWindow typePopupWindow;
    /**
     * Options for the type popup, filled by getCourseTypeList with the all option first; while
     * this is empty, tapping tvType does nothing.
     */
    private List<TypePopupWindow.TypeBean> listTypeSelect = Lists.newArrayList();
    /**
     * Backing list of historyAdapter, newest entry first.
     */
    private List<WorkTypeBean> historyList = Lists.newArrayList();
    ProTypeListAdapter historyAdapter;
    private String strHistory;

    /**
     * Opens the screen in the mode named by activityName; a tap that ClickUtil judges too fast
     * after the previous one returns without starting anything.
     */
    public static void startActivity(Context context, String activityName) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("activityName", activityName);
        context.startActivity(intent);
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        setToolbarColorWhite(true);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSearchComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read before initHistory because the mode decides which stored history is loaded.
        activityType = getIntent().getStringExtra("activityName");
        initHistory();
        recyclerViewData.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewData.addItemDecoration(new RecyclerViewSpacesItemDecoration(12, RecyclerViewSpacesItemDecoration.VER));
        // Any value other than 名师讲堂 gives course mode: horizontal hot-word chips, the type filter
        // and the course adapter.
        if (!activityType.equals("名师讲堂")) {
            //课程
            MyLayoutManager layoutManager = new MyLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerViewWorkType.addItemDecoration(new RecyclerViewSpacesItemDecoration(10, RecyclerViewSpacesItemDecoration.TOP_VER));
            recyclerViewWorkType.setLayoutManager(layoutManager);
            // Results arrive in getKeyWords and getCourseTypeList, which fill the hot-word chips
            // and the type options and open the keyboard.
            mPresenter.getKeyWords();
            mPresenter.getCourseTypeList();
            etSearch.setHint("搜索课程名称");
            tvType.setVisibility(View.VISIBLE);
            courseCommonAdapter = new HomeMoreCourseAdapter(Lists.newArrayList(), this);
            recyclerViewData.setAdapter(courseCommonAdapter);

            // Refocusing the box swaps the results back out for history and hot words; only course
            // mode registers this listener.
            etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean isFocus) {
                    if (isFocus) {
                        //获得焦点
                        isShowHistoryView(true);
                        recyclerViewWorkType.setVisibility(View.VISIBLE);
                        tvHotTxt.setVisibility(View.VISIBLE);
                        recyclerViewData.setVisibility(View.GONE);
                    }
                }
            });

        } else {
            //名师
            teacherAdapter = new TeacherAdapter(Lists.newArrayList(), this);
            recyclerViewData.setAdapter(teacherAdapter);
            etSearch.setHint("搜索讲师姓名");
            // Teacher mode opens the keyboard here, since no keyword or type callback will do it.
            openSoftInput(etSearch);
        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed; other actions return false so
                // default handling applies. A blank entry shows a toast instead of searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        ToastUtils.showToast(SearchActivity.this, "搜索内容不能为空");
                    } else {
                        searchContent();
                    }
                    return true;
                }
                return false;
            }
        });
        // Load-more stays off until a course reply arrives; getCourseByType and learningCourse
        // switch it on.
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                searchContent();
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, so the callbacks see pageNo above 1 and
                // append instead of replacing.
                pageNo++;
                if (isLoadLearning) {
                    mPresenter.getLearningCourse(pageNo, pageSize);
                } else {
                    searchContent();
                }

            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // After each edit the clear button is hidden for an empty box and shown otherwise.
                if (editable.length() == 0) {
                    ivSearchDel.setVisibility(View.GONE);
                } else {
                    ivSearchDel.setVisibility(View.VISIBLE);
                }
            }
        });

        // When COURSE_OFF_LINE is posted, the current list reloads from page 1, either the
        // in-progress fallback or the search. The observer is tied to this activity's lifecycle.
        LiveEventBus.get("COURSE_OFF_LINE", Integer.class).observe(this, integer -> {
            Timber.d("COURSE_OFF_LINE 刷新了");
            pageNo = 1;
            if (isLoadLearning) {
                mPresenter.getLearningCourse(pageNo, pageSize);
            } else {
                searchContent();
            }
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_type, R.id.iv_clear_history, R.id.iv_search_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_type:
                // Nothing to show until the category list has loaded.
                if (listTypeSelect.size() < 1) {
                    return;
                }
                showPopWindow();
                break;
            case R.id.iv_clear_history:
                // Clears memory, the displayed list and the stored string for the current mode
                // only; the other mode's history is untouched.
                strHistory = "";
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                if (!activityType.equals("名师讲堂")) {
                    //课程
                    PreferenceUtils.setCourseHistory("");
                } else {
                    //名师
                    PreferenceUtils.setTeacherHistory("");
                }
                ToastUtils.showToast(this, "历史记录已清空");
                break;
            case R.id.iv_search_del:
                etSearch.getText().clear();
                break;
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }
    /**
     * 隐藏键盘 Activity
     *
     * @param activity
     */
    public static void hideSoftKeyboard(Activity activity) {
        // A focused view is needed for its window token; with none, nothing happens.
        // HIDE_NOT_ALWAYS keeps a keyboard that was shown with SHOW_FORCED.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * The popup is built once and reused, and each show reloads its data from listTypeSelect. A
     * pick updates the label and code, moves the selected flag to the option with the same name,
     * and searches a non-empty current term again from page 1.
     */
    private void showPopWindow() {
        if (typePopupWindow == null) {
            typePopupWindow = new TypePopupWindow(this, new TypePopupWindow.TypeSelectCallBack() {
                @Override
                public void selected(TypePopupWindow.TypeBean typeBean) {
                    tvType.setText(typeBean.getName());
                    strSelectCourseType = typeBean.getCourseType();
                    for (TypePopupWindow.TypeBean item : listTypeSelect) {
                        item.setSelected(item.getName().equals(typeBean.getName()));
                    }
                    pageNo = 1;
                    if (!TextUtils.isEmpty(strSearchContent)) {
                        searchContent();
                    }
                }
            });
        }
        typePopupWindow.setData(listTypeSelect);
        typePopupWindow.showPopWindow(tvType, 4, null);
    }

    @Override
    public void getTeacherList(List<TeacherBean> teacherList) {
        // Page 1 replaces the teacher list; later pages append.
        if (pageNo == 1) {
            teacherAdapter.setList(teacherList);
        } else {
            teacherAdapter.addData(teacherList);
        }
    }

    @Override
    public void getCourseByType(List<CommonCourseBean> courseList, int totalCount) {
        // Any course reply enables load-more and reveals the result list that the focus listener
        // hid.
        swipeLayout.setEnableLoadMore(true);
        recyclerViewData.setVisibility(View.VISIBLE);
        if (pageNo == 1) {
            //刷新或第一次加载
            courseCommonAdapter.setList(courseList);
        } else {
            courseCommonAdapter.addData(courseList);
        }
        //刷新 和加载更多 都需要判断
        if (pageNo == 1 && courseList.size() < 1) {
            //没有课程 加载我正在学的课程
            isLoadLearning = true;
            // An empty first page switches to the in-progress course list, still at page 1; an
            // empty later page does not trigger this.
            mPresenter.getLearningCourse(pageNo, pageSize);
        } else {
            //已加载
            isLoadLearning = false;
            // Drops the layout_search_empty_view header that learningCourse may have added, so
            // real results show without it.
            courseCommonAdapter.removeAllHeaderView();
            // Example: totalCount 25, pageSize 10. Page 3 gives 30 >= 25, so load-more is closed;
            // with totalCount 30 as well.
            if (pageNo * pageSize >= totalCount) {
                swipeLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void getCourseTypeList(List<CourseTypeBean> data) {
        openSoftInput(etSearch);
        // The all option has code "0" and starts selected, matching the default
        // strSelectCourseType.
        listTypeSelect.add(new TypePopupWindow.TypeBean("全部", "0", true));
        for (CourseTypeBean courseTypeBean : data) {
            listTypeSelect.add(new TypePopupWindow.TypeBean(courseTypeBean.getDesc(), courseTypeBean.getCode()));
        }
    }

    @Override
    public void learningCourse(List<CommonCourseBean> courseList, int totalCount) {
        // setNoMoreData(false) reopens load-more if an earlier reply closed it, then both spinners
        // stop. Example: pageSize 10, totalCount 8; page 1 gives 10 >= 8, so load-more closes with
        // no more data.
        swipeLayout.setEnableLoadMore(true);
        swipeLayout.setNoMoreData(false);
        swipeLayout.finishLoadMore();
        swipeLayout.finishRefresh();
        if (pageNo * pageSize >= totalCount) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        }
        // hasHeaderLayout keeps the header to a single copy across later pages.
        if (!courseCommonAdapter.hasHeaderLayout()) {
            courseCommonAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.layout_search_empty_view, null));
        }
        if (pageNo == 1) {
            courseCommonAdapter.setList(courseList);
        } else {
            courseCommonAdapter.addData(courseList);
        }
    }

    @Override
    public void getKeyWords(List<String> list) {
        openSoftInput(etSearch);
        // An empty keyword list leaves the hot-word chips with no adapter.
        if (list.size() > 0) {
            List<WorkTypeBean> listData = Lists.newArrayList();
            for (String str : list) {
                WorkTypeBean workTypeBean = new WorkTypeBean();
                workTypeBean.setDesc(str);
                listData.add(workTypeBean);
            }
            ProTypeListAdapter proTypeListAdapter = new ProTypeListAdapter(listData);
            proTypeListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping a hot word fills the box and starts a new search from page 1.
                    pageNo = 1;
                    etSearch.setText(listData.get(position).getDesc());
                    searchContent();
                }
            });
            recyclerViewWorkType.setAdapter(proTypeListAdapter);
        }
    }


    /**
     * Left empty; this screen does nothing with work types.
     */
    @Override
    public void workType(List<WorkTypeBean> list) {
    }

    /**
     * Searches the box's current text rather than strSearchContent. In teacher mode the list is
     * cleared on every call; in course mode only on page 1, so load-more appends.
     */
    private void searchContent() {
        if (activityType.equals("名师讲堂")) {
            teacherAdapter.getData().clear();
            teacherAdapter.notifyDataSetChanged();
        } else {
            if (pageNo == 1) {
                courseCommonAdapter.getData().clear();
                courseCommonAdapter.notifyDataSetChanged();
            }
        }
        strSearchContent = etSearch.getText().toString().trim();
        // An empty box stops the refresh and load-more spinners and sends no request.
        if (TextUtils.isEmpty(strSearchContent)) {
            swipeLayout.finishLoadMore();
            swipeLayout.finishRefresh();
            return;
        } else {
            // Results replace the history and hot-word blocks.
            isShowHistoryView(false);
            recyclerViewWorkType.setVisibility(View.GONE);
            tvHotTxt.setVisibility(View.GONE);
            if (activityType.equals("名师讲堂")) {
                Map<String, Object> params = new HashMap<>();
                params.put("pageNo", pageNo);
                params.put("pageSize", pageSize);
                params.put("teacherName", strSearchContent);
                mPresenter.searchTeacher(params);
            } else {
                //默认题型：全部 = 0
                Map<String, Object> params = new HashMap<>();
                if (!strSelectCourseType.equals("0")) {
                    params.put("classificationCode", strSelectCourseType);
                }
                params.put("courseName", strSearchContent);
                params.put("pageNo", pageNo);
                params.put("pageSize", pageSize);
                mPresenter.searchCourse(params);
            }
            // The spinners stop as soon as the request is handed to the presenter, not when its
            // reply arrives.
            swipeLayout.finishLoadMore();
            swipeLayout.finishRefresh();
            hideSoftKeyboard(this);
            // Every search, refresh and load-more included, moves the term to the top of history.
            saveHistory();
        }
    }

    /**
     * Sets up the history chips with an empty-state text, loads the stored string for the current
     * mode and splits it into entries; with nothing stored, the history block is hidden.
     */
    private void initHistory() {
        MyLayoutManager historyLayoutManager = new MyLayoutManager(this);
        historyLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewHistory.addItemDecoration(new RecyclerViewSpacesItemDecoration(10, RecyclerViewSpacesItemDecoration.TOP_VER));
        recyclerViewHistory.setLayoutManager(historyLayoutManager);
        historyAdapter = new ProTypeListAdapter(historyList);
        recyclerViewHistory.setAdapter(historyAdapter);
        TextView textView = new TextView(this);
        textView.setText("暂无搜索历史数据");
        textView.setTextSize(DisplayUtil.dip2px(this, 5));
        textView.setTextColor(getResources().getColor(R.color.home_black_color_two));
        historyAdapter.setEmptyView(textView);
        // The tapped entry is removed first; saveHistory inside searchContent then puts it back at
        // the top.
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            pageNo = 1;
            etSearch.setText(historyAdapter.getData().get(position).getDesc());
            historyList.remove(historyAdapter.getData().get(position));
            searchContent();
        });
        if (!activityType.equals("名师讲堂")) {
            strHistory = PreferenceUtils.getCourseHistory();
        } else {
            strHistory = PreferenceUtils.getTeacherHistory();
        }
        if (!TextUtils.isEmpty(strHistory)) {
            // History is stored as one comma-joined string per mode, written by saveHistory; a
            // comma inside a term is stored as "\,".
            String[] historyItems = strHistory.split("(?<!\\\\),");
            for (int i = 0; i < historyItems.length; i++) {
                WorkTypeBean workTypeBean = new WorkTypeBean();
                workTypeBean.setDesc(historyItems[i].replace("\\,", ","));
                historyList.add(workTypeBean);
            }
            historyAdapter.notifyDataSetChanged();
        } else {
            isShowHistoryView(false);
        }
    }

    /**
     * Label, chips and clear button are always shown or hidden together.
     */
    private void isShowHistoryView(boolean isShow) {
        int visibleValue = isShow ? View.VISIBLE : View.GONE;
        tvHistoryTxt.setVisibility(visibleValue);
        recyclerViewHistory.setVisibility(visibleValue);
        ivClearHistory.setVisibility(visibleValue);
    }

    private void saveHistory() {
        WorkTypeBean workTypeBean = new WorkTypeBean();
        workTypeBean.setDesc(strSearchContent);
        // Refresh and load-more search the same term again; its older entry is dropped first.
        for (int i = historyList.size() - 1; i >= 0; i--) {
            if (strSearchContent.equals(historyList.get(i).getDesc())) {
                historyList.remove(i);
            }
        }
        // Reverse, append, reverse puts the new term in front: [b, a] becomes [a, b], then [a, b,
        // c], then [c, b, a].
        Collections.reverse(historyList);
        historyList.add(workTypeBean);
        Collections.reverse(historyList);
        // One entry is added per call, so removing index 10 drops the oldest entry when the list
        // reaches 11.
        if (historyList.size() > 10) {
            historyList.remove(10);
        }
        historyAdapter.notifyDataSetChanged();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < historyList.size(); i++) {
            // Every entry gets a trailing comma, which is cut off below.
            stringBuffer.append(historyList.get(i).getDesc().replace(",", "\\,") + ",");
        }
        String historyResult = stringBuffer.toString();
        if (!TextUtils.isEmpty(historyResult)) {
            // Example: entries a and b build "a,b," and store "a,b"; an empty list stores an empty
            // string.
            historyResult = historyResult.substring(0, historyResult.length() - 1);
        }
        if (!activityType.equals("名师讲堂")) {
            PreferenceUtils.setCourseHistory(historyResult);
        } else {
            PreferenceUtils.setTeacherHistory(historyResult);
        }
    }
}
