/*
 * Runs one exam sitting in a ViewPager2 whose pages change only through buttons and bus events,
 * never by swiping. initData reads the exam and course ids from the arguments and requests the
 * questions and the exam detail. setExamQuestion fills the pager and the resolved count, and
 * setExamDetail starts a countdown that feeds the remaining seconds to the on-screen clock and to
 * the commit dialog while that dialog is showing. Moving forward submits the current question if
 * an option is checked and updates mResolvedSet. Once isTimeOut is set, clicks and the submit
 * event open only the time-out dialog, and a completed hand-in posts REPLACE_EXAM.
 */
package com.talrefen.train.mvp.ui.fragment.exam;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrefen.train.R;
import com.talrefen.train.di.component.DaggerExamComponent;
import com.talrefen.train.constant.CommonConstants;
import com.talrefen.train.mvp.base.BaseTrainFragment;
import com.talrefen.train.mvp.contract.ExamContract;
import com.talrefen.train.mvp.model.entity.exam.ExamResultBean;
import com.talrefen.train.mvp.model.entity.exam.ExamSummaryBean;
import com.talrefen.train.mvp.model.entity.exam.QuestionBean;
import com.talrefen.train.mvp.model.entity.exam.QuestionOptionBean;
import com.talrefen.train.mvp.presenter.ExamPresenter;
import com.talrefen.train.mvp.ui.activity.exam.ExaminationActivity;
import com.talrefen.train.mvp.ui.adapter.exam.ExamQuestionAdapter;
import com.talrefen.train.mvp.ui.widget.ExamBottomView;
import com.talrefen.train.mvp.ui.widget.ExamCommitDialog;
import com.talrefen.train.utils.DateUtil;
import com.talrefen.train.utils.DisplayUtil;
import com.talrefen.train.utils.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ExamFragment extends BaseTrainFragment<ExamPresenter> implements ExamContract.View {

    @BindView(R.id.vp_exam_question)
    ViewPager2 mQuestionVP;
    @BindView(R.id.tv_exam_time)
    TextView mExamTimeTV;
    @BindView(R.id.tv_total_num)
    TextView mExamTotalNum;

    /**
     * The commit or time-out popup last built; its isShow state keeps a second dialog from opening
     * and decides whether timer ticks and onFinish are forwarded to it.
     */
    private BasePopupView mCommitPopupView;

    private long mExaminationId;
    private String mCourseID;
    private ExamQuestionAdapter mQuestionAdapter;
    private CountDownTimer mTimer;
    /**
     * Wall-clock millis when the countdown started; it stays zero until setExamDetail runs, which
     * tells onResume to skip its time-out check.
     */
    private long mStartTime;
    private long mCurrentTime;
    /**
     * Holds 750 only until setExamDetail replaces it with the full duration (status 1) or the
     * remaining time (status 2); any other status keeps the current value.
     */
    private long mTime = 750;//time(秒)
    /**
     * Seconds left as counted by the timer, one decrement per tick; the commit dialog receives it
     * as the remaining time.
     */
    private long lastTime = 0;

    /**
     * Always recomputed from mResolvedSet.size(), never counted up by hand.
     */
    private int resolvedNum = 0;//已解决过的题目
    private int totalNum = 0;//总数
    /**
     * Index of the shown page, kept in step with the pager by hand because swiping is turned off.
     */
    private int mCurrentPos = 0;

    private ExamCommitDialog.ExamDialogCallBack dialogCallBack = null;
    private List<QuestionBean> mQuestionData = new ArrayList<>(0);
    /**
     * Exam question ids that have a checked option; replaced by the set passed to setExamQuestion.
     */
    private Set<Long> mResolvedSet = new HashSet<>(0);
    /**
     * Set by the timer's onFinish or by onResume once the wall clock passes the end time; after
     * that, clicks and the submit event open the time-out dialog instead.
     */
    private boolean isTimeOut = false;

    /**
     * Taken from the most recently built dialog, so timer ticks reach the dialog that is currently
     * open.
     */
    ExamCommitDialog.TimerCallBack timerCallBack;

    /**
     * Needed when the system re-creates the fragment; initData then takes the ids from the
     * restored arguments.
     */
    public ExamFragment() {
    }

    public ExamFragment(long examinationId, String courseId) {
        mExaminationId = examinationId;
        mCourseID = courseId;
        // Kept in the arguments as well, so the fragment the system re-creates gets them back.
        Bundle args = new Bundle();
        args.putLong("examinationId", examinationId);
        args.putString("courseId", courseId);
        setArguments(args);
    }

    public static ExamFragment newInstance(long examinationId, String courseId) {
        return new ExamFragment(examinationId, courseId);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, which initData, the dialog callback and the navigation code all call
        // into.
        DaggerExamComponent.builder().appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read again here, so a re-created fragment, whose fields were not set by the two-argument
        // constructor, still gets its ids.
        mExaminationId = getArguments().getLong("examinationId");
        mCourseID = getArguments().getString("courseId");
        mQuestionAdapter = new ExamQuestionAdapter(getActivity(), ExamQuestionAdapter.TYPE_EXAM);
        mQuestionVP.setAdapter(mQuestionAdapter);
        //禁用滑动，只能点击切换
        mQuestionVP.setUserInputEnabled(false);

        // Shows the starting value of mTime until setExamDetail provides the real time and starts
        // the countdown.
        mExamTimeTV.setText(DateUtil.getTimeString(mTime));

        initListener();

        // The questions arrive through setExamQuestion and the detail through setExamDetail. Until
        // the questions arrive totalNum is 0 and mQuestionData is empty, so moveNextAndSubmit
        // returns at once.
        mPresenter.getExamQuestion(mExaminationId, mCourseID);
        mPresenter.getExamDetail(mExaminationId, mCourseID);
    }

    private void initListener() {
        // One callback shared by every dialog built in showCommitDialog: commit dismisses the
        // popup and then hands in; cancel only dismisses it.
        dialogCallBack = new ExamCommitDialog.ExamDialogCallBack() {
            @Override
            public void onCommit() {
                if (mCommitPopupView != null && mCommitPopupView.isShow()) {
                    mCommitPopupView.dismiss();
                }
                // Hands in the whole mQuestionData list; the answers are the checked flags held on
                // its option beans.
                mPresenter.handIn(mQuestionData, mCourseID);
            }

            @Override
            public void onCancel() {
                if (mCommitPopupView != null && mCommitPopupView.isShow()) {
                    mCommitPopupView.dismiss();
                }
            }
        };

        // Records the current answer and moves on, as the next button does. On the last question
        // it stays and shows the last-question toast.
        LiveEventBus.get("SUBMIT_EXAM_ANSWER", Integer.class)
                .observe(this, integer -> {
                    if (isTimeOut) {
                        showCommitDialog(ExamCommitDialog.MODE_TIME_OUT, 0, "");
                        return;
                    }
                    if (mCurrentPos >= totalNum - 1) {
                        ToastUtils.showToast(getContext(), "已是最后一道题");
                        moveNextAndSubmit(false);
                    } else {
                        moveNextAndSubmit(true);
                    }
                });
        // Jumps to a position sent from elsewhere, such as the answer sheet; unlike the next
        // button, the current answer is not submitted on this jump.
        LiveEventBus.get("CHANGE_EXAM_POSITION", Integer.class)
                .observe(this, position -> {
                    mQuestionVP.setCurrentItem(position);
                    mCurrentPos = position;
                });
    }

    @OnClick({R.id.btn_exam_commit, R.id.btn_q_pre, R.id.btn_q_next,
            R.id.iv_total_num, R.id.v_total_num, R.id.tv_total_num})
    public void onViewClick(View view) {
        // This check comes before the switch, so after a time-out every bound view, the previous
        // button included, opens only the time-out dialog.
        if (isTimeOut) {
            showCommitDialog(ExamCommitDialog.MODE_TIME_OUT, 0, "");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_exam_commit:
                // MODE_COMMIT passes the remaining seconds and the unanswered count, e.g. 20
                // questions with 15 answered gives "5".
                showCommitDialog(ExamCommitDialog.MODE_COMMIT, lastTime, String.valueOf(totalNum - resolvedNum));
                break;
            case R.id.btn_q_pre:
                if (mCurrentPos <= 0) {
                    ToastUtils.showToast(getContext(), "已是第一道题");
                    return;
                }
                // Going back does not submit the current answer; only the forward paths call
                // moveNextAndSubmit.
                mCurrentPos--;
                mQuestionVP.setCurrentItem(mCurrentPos);
                break;
            case R.id.btn_q_next:
                // On the last page the answer is still recorded, but the page does not move.
                if (mCurrentPos >= totalNum - 1) {
                    ToastUtils.showToast(getContext(), "已是最后一道题");
                    moveNextAndSubmit(false);
                } else {
                    moveNextAndSubmit(true);
                }
                break;
            // All three views of the counter area open the same answer sheet.
            case R.id.iv_total_num:
            case R.id.tv_total_num:
            case R.id.v_total_num:
                showBottomView();
                break;
        }
    }

    /**
     * Does nothing until the questions have loaded (mCurrentPos indexes them). A question counts
     * as resolved when any option is checked, and clearing all options removes it again. A checked
     * answer is sent on every call, even if sent before. moveNext advances one page afterwards.
     */
    private void moveNextAndSubmit(boolean moveNext) {
        if (mQuestionData.isEmpty()) return;
        boolean hasCheck = false;
        for (QuestionOptionBean option : mQuestionData.get(mCurrentPos).getOptionList()) {
            if (option.isCheck()) {
                hasCheck = true;
                break;
            }
        }

        // For example, with options A unchecked and B checked, hasCheck is true, so the answer is
        // sent and the question id is added to the set. With nothing checked, the id is removed,
        // so clearing an answer lowers the count.
        if (hasCheck) {
            mPresenter.submitQuestion(mQuestionData.get(mCurrentPos), mCourseID);
            mResolvedSet.add(mQuestionData.get(mCurrentPos).getExamQuestionId());
        } else {
            if (mResolvedSet.contains(mQuestionData.get(mCurrentPos).getExamQuestionId())) {
                mResolvedSet.remove(mQuestionData.get(mCurrentPos).getExamQuestionId());
            }
        }
        // For example, 20 questions with the set growing from 4 to 5 ids gives the label "5/20".
        resolvedNum = mResolvedSet.size();
        mExamTotalNum.setText(String.format(Locale.CHINA, "%d/%d", resolvedNum, totalNum));
        if (moveNext) {
            mCurrentPos++;
            mQuestionVP.setCurrentItem(mCurrentPos);
        }
    }

    /**
     * Opens nothing while a dialog is already showing. The popup cannot be closed by the back key
     * or an outside touch, so it closes only through the dialog callback or an explicit dismiss in
     * this class.
     */
    private void showCommitDialog(int mode, long time, String unansweredNum) {
        if (mCommitPopupView != null && mCommitPopupView.isShow()) {
            return;
        }
        ExamCommitDialog dialog = new ExamCommitDialog(getContext(), mode, time, unansweredNum);
        dialog.setCallBack(dialogCallBack);
        mCommitPopupView = new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show();
        // Replaced on every new dialog, so ticks go to the newest one.
        timerCallBack = dialog.getTimerCallBack();
    }

    /**
     * Both branches make the same call; together they cover a null popup and a hidden one, so
     * nothing opens while a dialog is showing.
     */
    public void showCommitDialog() {
        if (mCommitPopupView != null && !mCommitPopupView.isShow()) {
            showCommitDialog(ExamCommitDialog.MODE_COMMIT, lastTime, String.valueOf(totalNum - resolvedNum));
        } else if (mCommitPopupView == null) {
            showCommitDialog(ExamCommitDialog.MODE_COMMIT, lastTime, String.valueOf(totalNum - resolvedNum));
        }
    }

    /**
     * The answer sheet gets the same list and resolved set the fragment uses, and its height is
     * capped at 70% of the real screen height, e.g. 2000 px gives 1400.
     */
    private void showBottomView() {
        ExamBottomView bottomView = new ExamBottomView(getContext(), CommonConstants.STATE_EXAM);
        bottomView.setData(mQuestionData, mResolvedSet);
        new XPopup.Builder(getContext())
                .maxHeight((int) (DisplayUtil.getScreenRealH(getContext()) * 0.7))
                .asCustom(bottomView)
                .show();

    }

    @Override
    public void onDestroy() {
        // Stops further ticks and onFinish from running after the fragment is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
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
        if (bean.getExamStatus() == 1) {
            mTime = bean.getDuration();
        } else if (bean.getExamStatus() == 2) {
            mTime = bean.getRemainingTime();
        }
        // The start time lets onResume compare the wall clock with mStartTime + mTime * 1000.
        mStartTime = System.currentTimeMillis();
        lastTime = mTime;
        // Fires once per second for mTime seconds, e.g. mTime 600 gives 600000 ms.
        mTimer = new CountDownTimer(mTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // lastTime counts every tick; while the fragment is not visible nothing is shown.
                lastTime--;
                if (!isVisible()) {
                    return;
                }
                if (mExamTimeTV != null) {
                    mExamTimeTV.setText(DateUtil.getTimeString(lastTime));
                }

                // Ticks are forwarded only while a dialog is showing.
                if (timerCallBack != null) {
                    if (mCommitPopupView != null) {
                        if (mCommitPopupView.isShow()) {
                            timerCallBack.onTick(lastTime);
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                // If the fragment is not visible at the end, this returns before isTimeOut is set;
                // the wall-clock check in onResume sets it later.
                if (!isVisible()) {
                    return;
                }
                if (mExamTimeTV != null) {
                    mExamTimeTV.setText("0分0秒");
                }

                // Closes any open commit dialog first, because showCommitDialog opens nothing
                // while a popup is showing.
                if (mCommitPopupView != null) {
                    mCommitPopupView.dismiss();
                }
                showCommitDialog(ExamCommitDialog.MODE_TIME_OUT, 0, "");

                // Tells the time-out dialog, just built and stored in timerCallBack, that time is
                // up.
                if (timerCallBack != null) {
                    if (mCommitPopupView != null) {
                        if (mCommitPopupView.isShow()) {
                            timerCallBack.onFinish();
                        }
                    }
                }

                isTimeOut = true;
            }
        };
        mTimer.start();
    }

    @Override
    public void setExamResult(ExamResultBean bean) {

    }

    @Override
    public void setExamQuestion(List<QuestionBean> questionData, Set<Long> resolvedSet) {
        // The list and set are kept as given, not copied, so moveNextAndSubmit changes the same
        // set object the caller passed in.
        mQuestionData = questionData;
        mResolvedSet = resolvedSet;
        mQuestionAdapter.setList(questionData);
        totalNum = questionData.size();
        resolvedNum = resolvedSet.size();
        mExamTotalNum.setText(String.format(Locale.CHINA, "%d/%d", resolvedNum, totalNum));
    }

    @Override
    public void startExam(boolean success) {

    }

    @Override
    public void handInComplete(boolean complete) {
        // Only a completed hand-in leaves this screen; otherwise nothing here changes.
        if (complete) {
            // STATE_EXAM_COMPLETE signals hand-in finished; ExamStartFragment posts STATE_EXAM_ING
            // after a successful start.
            LiveEventBus.get("REPLACE_EXAM").post(ExaminationActivity.STATE_EXAM_COMPLETE);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Zero means no countdown has started yet, so there is nothing to check.
        if (mStartTime != 0) {
            mCurrentTime = System.currentTimeMillis();
            // For example, a start at t with mTime 600 ends at t + 600000 ms; resuming any time
            // after that marks the exam timed out.
            if ((mStartTime + mTime * 1000) < mCurrentTime) {
                isTimeOut = true;
                //倒计时已结束：关闭正在显示的提交弹窗并交卷
                if (mCommitPopupView != null && mCommitPopupView.isShow()) {
                    mCommitPopupView.dismiss();
                    mPresenter.handIn(mQuestionData, mCourseID);
                }
            }
        }
    }
}
