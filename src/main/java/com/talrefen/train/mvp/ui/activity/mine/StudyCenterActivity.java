/*
 * Shows the study-center screen with two tabs, learned courses and bought courses. The tab
 * position becomes mCurrentState, and for that state the presenter is asked for a content list and
 * a paged recommendation list. The results come back through setContentData and setRecommendData.
 * The content list and the recommendation label sit in a header inside the recommendation adapter,
 * so one outer RecyclerView scrolls both. Two page counters, one per state, tell setRecommendData
 * whether an incoming page replaces, extends or ends the recommendation list, and they are reset
 * to 0 whenever loadRecommendData is called again.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrefen.train.R;
import com.talrefen.train.di.component.DaggerStudyCenterComponent;
import com.talrefen.train.mvp.base.BaseTrainActivity;
import com.talrefen.train.mvp.contract.StudyCenterContract;
import com.talrefen.train.mvp.model.entity.mine.StudyCenterCourseBean;
import com.talrefen.train.mvp.presenter.StudyCenterPresenter;
import com.talrefen.train.mvp.ui.activity.course.CourseDetailActivity;
import com.talrefen.train.mvp.ui.adapter.StudyCenterCourseAdapter;
import com.talrefen.train.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import timber.log.Timber;

/**
 * @description 我的-学习中心
 * @package com.talrefen.train.mvp.ui.activity.mine
 */
public class StudyCenterActivity extends BaseTrainActivity<StudyCenterPresenter> implements StudyCenterContract.View {

    /**
     * Tab 0 maps to STATE_LEARNED and tab 1 to STATE_BOUGHT, because onTabSelected stores the tab
     * position directly as the state.
     */
    @BindView(R.id.tl_center) TabLayout mCenterTL;
    /** 内容课程列表 */
    RecyclerView mContentRecyclerView;
    @BindView(R.id.rv_center_recommend) RecyclerView mRecommendRecyclerView;

    /**
     * Not bound by id: this field and mContentRecyclerView are taken from the inflated header in
     * addRecyclerViewHead, so both stay null until that method runs.
     */
    TextView mRecommendTV;

    private StudyCenterCourseAdapter mContentAdapter;
    private StudyCenterCourseAdapter mRecommendAdapter;
    /** 当前状态，0-已学完课程，1-我购买的课程 */
    private int mCurrentState = STATE_LEARNED;
    private static final int STATE_LEARNED = 0;
    private static final int STATE_BOUGHT = 1;
    /**
     * The last recommendation page accepted for each tab; 0 means nothing has been shown yet, so
     * the next result replaces the list.
     */
    private int mLearnedRecommendPageNo = 0;
    private int mBoughtRecommendPageNo = 0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStudyCenterComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_study_center;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("学习中心");

        mLearnedRecommendPageNo = 0;
        mBoughtRecommendPageNo = 0;

        mContentAdapter =  new StudyCenterCourseAdapter();
        mRecommendAdapter =  new StudyCenterCourseAdapter();

        // Must run before the layout manager and adapter calls below, because it assigns
        // mContentRecyclerView from the header; without it those calls would hit a null field.
        addRecyclerViewHead();
        mContentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecommendRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mContentRecyclerView.setAdapter(mContentAdapter);
        mRecommendRecyclerView.setAdapter(mRecommendAdapter);
        mRecommendRecyclerView.setNestedScrollingEnabled(false);

        // Sets the label while the content adapter is still empty, so the empty text shows until
        // setContentData calls this again.
        restUIByState(mCurrentState);
        mPresenter.loadContentData(mCurrentState);
        mPresenter.loadRecommendData(mCurrentState);

        mCenterTL.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCurrentState = tab.getPosition();
                restUIByState(mCurrentState);
                mPresenter.loadContentData(mCurrentState);
                mPresenter.loadRecommendData(mCurrentState);
                // The counters are reset after both loads are requested, so a recommendation page
                // arriving after this point is treated as the new tab's first page and replaces
                // the old list.
                mLearnedRecommendPageNo = 0;
                mBoughtRecommendPageNo = 0;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        mContentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked row's bean supplies the course id passed to the course detail screen.
            CourseDetailActivity.startActivity(this, ((StudyCenterCourseBean)adapter.getData().get(position)).courseId);
        });
        mRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseDetailActivity.startActivity(this, ((StudyCenterCourseBean)adapter.getData().get(position)).courseId);
        });

        // Load-more also fires when the list is shorter than one screen; each trigger asks the
        // presenter for the next page of the current tab.
        mRecommendAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mRecommendAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        mRecommendAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            mPresenter.loadMoreRecommendData(mCurrentState);
        });

        // A COURSE_OFF_LINE event reloads the current tab's recommendations and resets both
        // counters so the reloaded page replaces the list; the content list is not reloaded.
        LiveEventBus.get("COURSE_OFF_LINE", Integer.class).observe(this, integer -> {
            Timber.d("COURSE_OFF_LINE 刷新了");
            mPresenter.loadRecommendData(mCurrentState);
            mLearnedRecommendPageNo = 0;
            mBoughtRecommendPageNo = 0;
        });

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showSnackBar(this, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Picks the label from the state and from whether the content list is empty. For example, the
     * bought tab with no courses shows center_bought_empty, and with courses it shows
     * center_keep_learn. Any other state leaves the label unchanged.
     */
    private void restUIByState(int state) {
        if (state == STATE_LEARNED) {
            if (mContentAdapter.getData().size() == 0) {
                mRecommendTV.setText(R.string.center_learn_empty);
            } else {
                mRecommendTV.setText(R.string.center_learn_recommend);
            }
        } else if (state == STATE_BOUGHT) {
            if (mContentAdapter.getData().size() == 0) {
                mRecommendTV.setText(R.string.center_bought_empty);
            } else {
                mRecommendTV.setText(R.string.center_keep_learn);
            }
        }
    }

    @Override
    public void setContentData(List<StudyCenterCourseBean> data) {
        // The label is recomputed after the list changes, because its text depends on whether the
        // list is empty.
        mContentAdapter.setList(data);
        restUIByState(mCurrentState);
    }

    @Override
    public void setRecommendData(List<StudyCenterCourseBean> data, int pageNo) {
        // Only the current tab's counter is used. Traced from a counter of 0: page 1 replaces the
        // list and stores 1; page 2 then appends, completes load-more and stores 2; a repeated
        // page 2 ends load-more and adds nothing.
        if (mCurrentState == STATE_LEARNED) {
            if (mLearnedRecommendPageNo == pageNo) {
                mRecommendAdapter.getLoadMoreModule().loadMoreEnd();
            } else if (mLearnedRecommendPageNo == 0){
                mLearnedRecommendPageNo = pageNo;
                mRecommendAdapter.setList(data);
            } else {
                mRecommendAdapter.addData(data);
                mLearnedRecommendPageNo = pageNo;
                mRecommendAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else if (mCurrentState == STATE_BOUGHT) {
            if (mBoughtRecommendPageNo == pageNo) {
                mRecommendAdapter.getLoadMoreModule().loadMoreEnd();
            } else if (mBoughtRecommendPageNo == 0) {
                mRecommendAdapter.setList(data);
                mBoughtRecommendPageNo = pageNo;
            } else {
                mRecommendAdapter.addData(data);
                mBoughtRecommendPageNo = pageNo;
                mRecommendAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    private void addRecyclerViewHead() {
        // Inflated without a parent. Header-with-empty is enabled so the content list and label
        // stay visible while the recommendation list is empty.
        View headView = getLayoutInflater().inflate(R.layout.layout_study_center_head, null);
        mRecommendAdapter.setHeaderView(headView);
        mRecommendAdapter.setHeaderWithEmptyEnable(true);
        mContentRecyclerView = headView.findViewById(R.id.rv_center_content);
        mRecommendTV = headView.findViewById(R.id.tv_center_recommend);
    }


}
