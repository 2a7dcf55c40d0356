/*
 * Shows the exam summary before the exam begins. initData reads the id, state and course id from
 * the arguments and requests the exam detail. setExamDetail fills in the question count, duration
 * and score hint, and overwrites the state with the server status. The start button disables
 * itself and asks the presenter to start; startExam re-enables it, whatever the result, and on
 * success hands over to the exam screen. The remaining view callbacks do nothing here.
 */
package com.talrefen.train.mvp.ui.fragment.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrefen.train.R;
import com.talrefen.train.di.component.DaggerExamStartComponent;
import com.talrefen.train.mvp.base.BaseTrainFragment;
import com.talrefen.train.mvp.contract.ExamContract;
import com.talrefen.train.mvp.model.entity.exam.ExamResultBean;
import com.talrefen.train.mvp.model.entity.exam.ExamSummaryBean;
import com.talrefen.train.mvp.model.entity.exam.QuestionBean;
import com.talrefen.train.mvp.presenter.ExamPresenter;
import com.talrefen.train.mvp.ui.activity.exam.ExaminationActivity;
import com.talrefen.train.utils.DateUtil;
import com.talrefen.train.utils.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Pre-exam screen showing question count, duration and pass mark. A successful start posts
 * REPLACE_EXAM STATE_EXAM_ING.
 */
public class ExamStartFragment extends BaseTrainFragment<ExamPresenter> implements ExamContract.View {

    @BindView(R.id.tv_p_num)
    TextView mNumTV;
    @BindView(R.id.tv_e_time)
    TextView mTimeTV;
    @BindView(R.id.tv_exam_hint)
    TextView mHintTV;
    @BindView(R.id.btn_exam_start)
    Button mStartBtn;

    private long mExamId;
    private String mCourseId;
    //考试状态：1：新开始，2：继续考试
    private int mExamState;

    /**
     * examState is only a starting value; setExamDetail overwrites it with the server status.
     */
    public ExamStartFragment() {
    }

    public ExamStartFragment(long examId, int examState, String courseId) {
        mExamId = examId;
        mExamState = examState;
        mCourseId = courseId;
        // Kept in the arguments as well, so the fragment the system re-creates gets them back.
        Bundle args = new Bundle();
        args.putLong("examId", examId);
        args.putInt("examState", examState);
        args.putString("courseId", courseId);
        setArguments(args);
    }

    public static ExamStartFragment newInstance(long examId, int examState, String courseId) {
        return new ExamStartFragment(examId, examState, courseId);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter before initData uses it to request the detail and the button uses it
        // to start the exam.
        DaggerExamStartComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam_start, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read from the arguments, so a re-created fragment still gets its values; mExamState is
        // overwritten once setExamDetail runs.
        mExamId = getArguments().getLong("examId");
        mExamState = getArguments().getInt("examState");
        mCourseId = getArguments().getString("courseId");
        mPresenter.getExamDetail(mExamId, mCourseId);
    }

    @OnClick({R.id.btn_exam_start})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_exam_start:
                //防止重复点击
                mStartBtn.setEnabled(false);
                // The button stays disabled until startExam reports back, so a failed start can be
                // retried.
                mPresenter.startExam(mExamId, mCourseId);
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(getActivity(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setExamDetail(ExamSummaryBean bean) {
        mNumTV.setText(String.valueOf(bean.getTotalQuestionNum()));

        // getActivity returns null once the fragment is detached, so the title is set only while
        // it is attached.
        ExaminationActivity activity = (ExaminationActivity) getActivity();
        if (activity != null) {
            activity.setExamTitle(bean.getName());
        }
        // Durations up to 60 seconds show "1", e.g. 45 gives "1". Longer ones, e.g. 600, go
        // through DateUtil's minute formatting.
        if (bean.getDuration() <= 60) {
            mTimeTV.setText("1");
        } else {
            mTimeTV.setText(DateUtil.getTimeStringOnlyMinute(bean.getDuration()));
        }
        // For example, a total score of 100 and a pass score of 60 fill the two placeholders with
        // 100 and 60.
        mHintTV.setText(String.format(Locale.CHINA, "总分%d，%d分以上通过", bean.getTotalScore(), bean.getPassScore()));

        // Status 2 relabels the button for resuming; any other status keeps the label from the
        // layout.
        mExamState = bean.getExamStatus();
        if (mExamState == 2) {
            mStartBtn.setText("继续考试");
        }
    }

    @Override
    public void setExamResult(ExamResultBean bean) {

    }

    @Override
    public void setExamQuestion(List<QuestionBean> questionData, Set<Long> resolvedSet) {

    }

    @Override
    public void startExam(boolean success) {
        // Runs on both success and failure, which undoes the disable done on click.
        mStartBtn.setEnabled(true);
        if (success) {
            LiveEventBus.get("REPLACE_EXAM").post(ExaminationActivity.STATE_EXAM_ING);
        }
    }

    @Override
    public void handInComplete(boolean complete) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
