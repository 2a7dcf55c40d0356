/*
 * Shows the practice summary for one exam and course before practice starts. initData asks the
 * presenter for the summary, and the presenter answers through setPracticeDetail. That method
 * fills in the counts, the completion ring and the accuracy, enables the start button and gives
 * the last practiced question id to the host PracticeActivity. A start tap posts a
 * REPLACE_PRACTICE event, a clear tap asks for confirmation before resetPractice, and exit falls
 * back to the activity's back handling. The state passed at creation decides whether the exit
 * button or the clear link is hidden.
 */
package com.talrefen.train.mvp.ui.fragment.practice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrefen.train.R;
import com.talrefen.train.di.component.DaggerPracticeStartComponent;
import com.talrefen.train.mvp.base.BaseTrainFragment;
import com.talrefen.train.mvp.contract.PracticingContract;
import com.talrefen.train.mvp.model.entity.exam.PracticeSummaryBean;
import com.talrefen.train.mvp.model.entity.exam.QuestionBean;
import com.talrefen.train.mvp.presenter.PracticingPresenter;
import com.talrefen.train.mvp.ui.activity.practice.PracticeActivity;
import com.talrefen.train.mvp.ui.widget.CircleBarView;
import com.talrefen.train.utils.ToastUtils;
import com.google.android.material.button.MaterialButton;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 练习开始页;
 */
public class PracticeStartFragment extends BaseTrainFragment<PracticingPresenter> implements PracticingContract.View {
    @BindView(R.id.tv_practice_accuracy)
    TextView mAccuracyTV;
    @BindView(R.id.tv_practice_unresolved_num)
    TextView mUnresolvedNumTV;
    @BindView(R.id.tv_practice_right_num)
    TextView mRightNumTV;
    @BindView(R.id.tv_practice_wrong_num)
    TextView mWrongNumTV;

    @BindView(R.id.tv_practice_total)
    TextView mTotalTv;
    @BindView(R.id.cv_practice_total)
    CircleBarView mTotalNumCB;
    @BindView(R.id.tv_practice_total_num)
    TextView mTotalNumTV;
    @BindView(R.id.btn_practice_exit)
    MaterialButton mExitBtn;

    @BindView(R.id.btn_practice_start)
    MaterialButton mStartBtn;

    @BindView(R.id.tv_practice_clear)
    TextView mClearTV;

    /**
     * Only setPracticeDetail sets this to true, and initData sets it back to false. onViewClick
     * reads it to choose between switching to practice and asking for the detail again.
     */
    private boolean canStartPractice = false;//能否开始练习;

    private long mExamId;//考试id;
    private String mCourseId;

    /**
     * Holds one of the PracticeActivity state constants. Only resetUIByState reads it, and that
     * happens when a summary arrives.
     */
    private int mCurrentState = PracticeActivity.STATE_START;//当前来源状态

    public PracticeStartFragment() {
    }

    public PracticeStartFragment(long examId, int state, String courseId) {
        this.mExamId = examId;
        this.mCurrentState = state;
        this.mCourseId = courseId;
        // Kept in the arguments as well, so the fragment the system re-creates gets them back.
        Bundle args = new Bundle();
        args.putLong("examId", examId);
        args.putInt("state", state);
        args.putString("courseId", courseId);
        setArguments(args);
    }

    /**
     * The values go through the constructor, which also copies them into the arguments bundle that
     * initData reads.
     */
    public static PracticeStartFragment newInstance(long examId, int state, String courseId) {
        return new PracticeStartFragment(examId, state, courseId);
    }

    /**
     * Builds the Dagger component with the app component and this view, then injects it. This is
     * where mPresenter comes from, and initData and the click handlers both use it.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

        DaggerPracticeStartComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_practice_start, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The values are read back from the arguments because a fragment the system re-creates
        // goes through the no-arg constructor and has only the bundle. The arguments must
        // therefore be set.
        mExamId = getArguments().getLong("examId");
        mCurrentState = getArguments().getInt("state");
        mCourseId = getArguments().getString("courseId");
        canStartPractice = false;//重置点击可点击状态
        // The answer comes back through setPracticeDetail. Until it arrives, the start button only
        // repeats this request.
        mPresenter.getPracticeDetail(mExamId, mCourseId);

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

    @OnClick({R.id.btn_practice_exit, R.id.btn_practice_start, R.id.tv_practice_clear})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_practice_exit:
                getActivity().onBackPressed();
                break;
            // With the summary loaded, the tap posts REPLACE_PRACTICE with STATE_PRACTICE for whoever
            // swaps in the practice page. Without a summary, it retries the detail request.
            case R.id.btn_practice_start:
                if (canStartPractice) {
                    LiveEventBus.get("REPLACE_PRACTICE").post(PracticeActivity.STATE_PRACTICE);
                } else
                    mPresenter.getPracticeDetail(mExamId, mCourseId);
                break;
            case R.id.tv_practice_clear:
                //弹窗提示确认清除数据;
                new XPopup.Builder(getActivity())
                        .asConfirm("请确认",
                                "是否清除已有练习数据",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Runs only after the user confirms. Dismissing the popup
                                        // leaves the practice data as it is.
                                        mPresenter.resetPractice(mExamId, mCourseId);
                                    }
                                })
                        .show();
                break;
            default:
                break;
        }
    }


    /**
     * The contract is shared with PracticingFragment. This page uses only the summary callback, so
     * the question list is ignored here.
     */
    @Override
    public void setPracticeQuestion(List<QuestionBean> data, Set<Long> resolvedSet) {

    }

    @Override
    public void setPracticeDetail(PracticeSummaryBean data) {
        // Runs on every summary result, so the visibility rules are applied again after a retry or
        // a reset.
        resetUIByState();//重置布局;
        canStartPractice = true;//可点击
        mUnresolvedNumTV.setText(String.valueOf(data.getNoAnswerNum()));
        mRightNumTV.setText(String.valueOf(data.getRightAnswerNum()));
        mWrongNumTV.setText(String.valueOf(data.getWrongAnswerNum()));//wrong num
        // The answered count is the total minus the unanswered count. For example, a total of 20
        // with 5 unanswered shows 15 answered out of 20.
        mTotalTv.setText(String.format(Locale.CHINA, "%d题    题目总数%d题", data.getTotalQuestion() - data.getNoAnswerNum(), data.getTotalQuestion()));//练习总数
        // The 1.0 factor forces floating-point division, since the integer form of 5 / 20 would be
        // 0. With 20 and 5, (1 - 0.25) * 100 gives 75.
        double quotiety = (1 - data.getNoAnswerNum() * 1.0 / data.getTotalQuestion()) * 100;
        mTotalNumCB.setProgressNum((float) quotiety, 1000);
        // The int cast truncates. For example, 2 answered out of 3 is 66.66…, which shows as
        // "66%".
        mTotalNumTV.setText(String.format(Locale.CHINA, "%d%%", (int) quotiety));
        // Accuracy is right answers over answered questions, not over the total. For example, 12
        // right out of 15 answered gives 80. With nothing answered and 0 right, 0F / 0 is NaN, and
        // the int cast shows it as 0%.
        quotiety = data.getRightAnswerNum() * 1F / (data.getTotalQuestion() - data.getNoAnswerNum()) * 100F;
        mAccuracyTV.setText(String.format(Locale.CHINA, "%d%%", (int) quotiety));
        // Shows the start label when nothing has been answered (the total equals the unanswered
        // count) and the continue label otherwise.
        mStartBtn.setText(data.getTotalQuestion() == data.getNoAnswerNum() ? "开始练习" : "继续练习");
        // The cast requires the host to be PracticeActivity. The null check only covers a fragment
        // that is no longer attached.
        PracticeActivity activity = (PracticeActivity) getActivity();
        if (activity != null) {
            activity.setLastQuestionId(data.getLastPracticeQuestionId());
        }

    }

    /**
     * STATE_START hides the exit button and STATE_COMPLETE hides the clear link. Any other state
     * leaves both views as laid out.
     */
    private void resetUIByState() {
        switch (mCurrentState) {
            case PracticeActivity.STATE_START:
                mExitBtn.setVisibility(View.GONE);
                break;
            case PracticeActivity.STATE_COMPLETE:
                mClearTV.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }
}
