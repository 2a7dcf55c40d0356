/*
 * Centre popup for handing in an exam; showContent rebuilds the title, text and cancel visibility
 * from mMode, mTime and mUnansweredNum. A countdown drives it through the TimerCallBack from
 * getTimerCallBack: each tick stores the seconds left, and onFinish switches to time-out mode with
 * zero time. Ticks that arrive before the views are bound only update the fields, and
 * initPopupContent then shows the latest state.
 */
package com.talrefen.train.mvp.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrefen.train.R;
import com.talrefen.train.utils.DateUtil;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 交卷弹窗。mode 0 asks to confirm the hand-in and shows the time left and the unanswered count;
 * mode 1 says the time is up and offers only the hand-in. The buttons only report to the
 * ExamDialogCallBack, which closes the popup. The TimerCallBack keeps the shown time current.
 */
public class ExamCommitDialog extends CenterPopupView implements View.OnClickListener {
    public static final int MODE_COMMIT = 0;
    public static final int MODE_TIME_OUT = 1;

    private int mMode;
    private long mTime;//剩余时间(秒)
    /**
     * Kept as text; null, empty and "0" all count as nothing unanswered.
     */
    private String mUnansweredNum;//未答题数

    private TextView mTitleTV;
    private TextView mContentTV;
    private TextView mCancelTV;
    private TextView mCommitTV;

    private ExamDialogCallBack mCallBack = null;

    /**
     * Final, so the same instance can be given to a timer before the popup is shown.
     */
    private final TimerCallBack mTimerCallBack = new TimerCallBack() {
        @Override
        public void onTick(long secondsLeft) {
            mTime = secondsLeft;
            showContent();
        }

        @Override
        public void onFinish() {
            // Once set, later ticks change only mTime, so the popup stays in time-out mode.
            mMode = MODE_TIME_OUT;
            mTime = 0;
            showContent();
        }
    };

    public ExamCommitDialog(@NonNull Context context, int mode, long time, String unansweredNum) {
        super(context);
        this.mMode = mode;
        this.mTime = time;
        this.mUnansweredNum = unansweredNum;
    }

    public void setCallBack(ExamDialogCallBack callBack) {
        this.mCallBack = callBack;
    }

    public TimerCallBack getTimerCallBack() {
        return mTimerCallBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_exam_commit;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        mTitleTV = findViewById(R.id.tv_commit_title);
        mContentTV = findViewById(R.id.tv_commit_content);
        mCancelTV = findViewById(R.id.btn_commit_cancel);
        mCommitTV = findViewById(R.id.btn_commit_confirm);
        mCancelTV.setOnClickListener(this);
        mCommitTV.setOnClickListener(this);
        showContent();
    }

    private void showContent() {
        // Views are bound in initPopupContent; before that only the fields change.
        if (mTitleTV == null) {
            return;
        }
        if (mMode == MODE_TIME_OUT) {
            mTitleTV.setText("考试时间到");
            mContentTV.setText("考试时间已结束，请交卷");
            // Hides cancel, leaving hand-in as the only choice.
            mCancelTV.setVisibility(View.GONE);
        } else {
            mTitleTV.setText("确认交卷");
            String content = "剩余时间：" + DateUtil.getTimeString(mTime);
            // For "5" the text ends with 还有5道题未作答，确定要交卷吗？.
            if (!TextUtils.isEmpty(mUnansweredNum) && !"0".equals(mUnansweredNum)) {
                content += "\n还有" + mUnansweredNum + "道题未作答，确定要交卷吗？";
            } else {
                content += "\n确定要交卷吗？";
            }
            mContentTV.setText(content);
            // Set on every refresh, since the same views are reused each time.
            mCancelTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // With no callback either button just closes; with one, nothing here dismisses, so the
        // popup stays open until the callback closes it.
        if (mCallBack == null) {
            dismiss();
            return;
        }
        if (v.getId() == R.id.btn_commit_confirm) {
            mCallBack.onCommit();
        } else if (v.getId() == R.id.btn_commit_cancel) {
            mCallBack.onCancel();
        }
    }

    /**
     * 交卷/取消
     */
    public interface ExamDialogCallBack {
        void onCommit();

        void onCancel();
    }

    /**
     * 倒计时：每秒剩余时间，以及时间结束
     */
    public interface TimerCallBack {
        void onTick(long secondsLeft);

        void onFinish();
    }
}
