/*
 * Shows a course's comments as a paged list. initData reads the course id from the launching
 * intent, binds the adapter and asks the presenter for page 1. After that, the adapter's load-more
 * callback asks for each later page. The presenter answers through setCommentData, which updates
 * the total, appends the page and tells the adapter whether more pages remain. mPageNo and
 * mCurrentPage hold the paging state between these calls.
 */
package com.talrefen.train.mvp.ui.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrefen.train.R;
import com.talrefen.train.di.component.DaggerCommentComponent;
import com.talrefen.train.mvp.base.BaseTrainActivity;
import com.talrefen.train.mvp.contract.CommentContract;
import com.talrefen.train.mvp.model.entity.course.CourseCommentBean;
import com.talrefen.train.mvp.presenter.CommentPresenter;
import com.talrefen.train.mvp.ui.adapter.CourseCommentAdapter;
import com.talrefen.train.utils.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;
import java.util.Locale;

/**
 * 所有评论页
 *
 */
public class CommentActivity extends BaseTrainActivity<CommentPresenter> implements CommentContract.View {

    @BindView(R.id.rv_comment)
    RecyclerView mCommentRV;
    @BindView(R.id.tv_comment_number)
    TextView mNumberTV;
    /**
     * Null if the activity was started without the "courseId" extra, and then passed on to the
     * presenter as null.
     */
    private String mCourseId;
    private CourseCommentAdapter mAdapter;
    /**
     * The next page to request. It starts at 1 and is raised before each load-more request, so the
     * second request asks for page 2.
     */
    private int mPageNo = 1;
    private int mPageSize = 20;
    /**
     * The page number of the last response appended; 0 means none yet, so the first page always
     * differs and is added.
     */
    private int mCurrentPage = 0;

    public static void start(Context context, String courseId) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_comment;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommentComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("课程评论");
        mCourseId = getIntent().getStringExtra("courseId");
        mAdapter = new CourseCommentAdapter(this, R.layout.item_all_comment);
        mCommentRV.setLayoutManager(new LinearLayoutManager(this));
        mCommentRV.setAdapter(mAdapter);
        mPresenter.getAllComment(mCourseId, mPageNo, mPageSize);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // With this off, a first page too short to fill the screen does not start loading page 2
        // by itself.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // ++mPageNo raises the field before the call, so each scroll to the end asks for the page
        // after the last one requested.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> mPresenter.getAllComment(mCourseId, ++mPageNo, mPageSize));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showSnackBar(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setCommentData(List<CourseCommentBean> beans, int pageNo, int total) {
        // Refreshed on every response, repeated pages included, so the header follows the latest
        // total, e.g. "(45)".
        mNumberTV.setText(String.format(Locale.CHINA, "(%d)", total));
        // A response for the page already applied is not appended again; loading is closed
        // instead, so the list gets no duplicate rows.
        if (pageNo == mCurrentPage) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mCurrentPage = pageNo;
            // Appends after the rows already shown. With a total of 45 and a page size of 20,
            // pages 1 and 2 leave 20 and 40 rows and loading stays open. Page 3 reaches 45 and
            // ends it.
            mAdapter.addData(beans);
            // Compares the overall total with the comments loaded so far: once every comment is
            // in the list loading ends, otherwise it stays open for the next page.
            if (total <= mAdapter.getData().size()) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }
}
