/*
 * Lets the user rate a course and write a comment of up to 50 characters, then hands the course
 * id, star count and text to the presenter. The course id arrives under "courseId", put there by
 * start. initData reads it and adds a watcher that trims input and updates the counter.
 * onViewClick rejects empty text before sending. The presenter reports back through showMessage or
 * killMyself.
 */
package com.talrefen.train.mvp.ui.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrefen.train.R;
import com.talrefen.train.di.component.DaggerNewCommentComponent;
import com.talrefen.train.mvp.base.BaseTrainActivity;
import com.talrefen.train.mvp.contract.NewCommentContract;
import com.talrefen.train.mvp.presenter.NewCommentPresenter;
import com.talrefen.train.utils.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.Locale;

/**
 * 新建评论页
 */
public class NewCommentActivity extends BaseTrainActivity<NewCommentPresenter> implements NewCommentContract.View {

    @BindView(R.id.rb_new_comment)
    RatingBar mStartsRB;
    @BindView(R.id.et_new_comment)
    EditText mContentET;
    @BindView(R.id.tv_new_comment_et)
    TextView mContentTV;
    /**
     * Null if the activity was started without the "courseId" extra, and then sent on as null.
     */
    private String mCourseId;

    public static void start(Context context, String courseId) {
        Intent intent = new Intent(context, NewCommentActivity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_new_comment;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNewCommentComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("课程评论");
        mCourseId = getIntent().getStringExtra("courseId");
        mContentET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims anything past 50 characters, so pasting 60 leaves 50. The delete fires
                // this callback again, which then finds 50 and only refreshes the counter.
                if (s.length() > 50) s.delete(50, s.length());
                // Shows the current length over the limit, e.g. "12/50"; this code first sets it
                // on the first edit.
                mContentTV.setText(String.format(Locale.CHINA, "%d/50", s.length()));
            }
        });
    }

    @OnClick(R.id.btn_new_comment)
    public void onViewClick() {
        // Stops an empty comment before the presenter is called; a rating alone is not enough.
        if (TextUtils.isEmpty(mContentET.getText())) {
            showMessage("评论不能为空");
            return;
        }
        // getRating returns a float and the cast drops the fraction, so 3.5 stars is sent as 3.
        mPresenter.sendCommend(mCourseId, (int) mStartsRB.getRating(), mContentET.getText().toString());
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
}
