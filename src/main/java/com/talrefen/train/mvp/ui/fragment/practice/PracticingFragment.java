/*
 * Pages through an exam's practice questions one at a time and keeps running counts of answered,
 * right and wrong questions. initData sets up the pager and adapter, asks the presenter for the
 * questions and subscribes to two bus events. The presenter answers through setPracticeQuestion,
 * which computes the counts and jumps to lastQuestionId. CHANGE_PRACTICE_POSITION moves the pager,
 * and SUBMIT_PRACTICE_ANSWER submits the current question and adjusts the counts through
 * checkQuestionData. mCurrentPos is shared by the buttons, the events and checkQuestionData, and
 * it must match the page shown. Tapping any counter opens ExamBottomView with the list and the
 * answered set.
 */
package com.talrefen.train.mvp.ui.fragment.practice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrefen.train.R;
import com.talrefen.train.constant.CommonConstants;
import com.talrefen.train.di.component.DaggerPracticingComponent;
import com.talrefen.train.mvp.base.BaseTrainFragment;
import com.talrefen.train.mvp.contract.PracticingContract;
import com.talrefen.train.mvp.model.entity.exam.PracticeSummaryBean;
import com.talrefen.train.mvp.model.entity.exam.QuestionBean;
import com.talrefen.train.mvp.presenter.PracticingPresenter;
import com.talrefen.train.mvp.ui.adapter.exam.ExamQuestionAdapter;
import com.talrefen.train.mvp.ui.widget.ExamBottomView;
import com.talrefen.train.utils.DisplayUtil;
import com.talrefen.train.utils.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 练习页;
 */
public class PracticingFragment extends BaseTrainFragment<PracticingPresenter> implements PracticingContract.View {
    @BindView(R.id.vp_practice_question)
    ViewPager2 mQuestionVP;

    @BindView(R.id.tv_total_num)
    TextView mTotalNumTV;//完成数
    @BindView(R.id.tv_p_right_num)
    TextView mRightNumTV;
    @BindView(R.id.tv_p_wrong_num)
    TextView mWrongNumTV;


    /**
     * Holds the practiceQuestionIds of answered questions, and its size is the answered count. The
     * presenter's set replaces it, and checkQuestionData adds to it.
     */
    private Set<Long> mResolvedSet = new HashSet<>(0);

    /**
     * The same list object is handed to the adapter, and mCurrentPos indexes into it.
     */
    private List<QuestionBean> mQuestionData = new ArrayList<>(0);

    private ExamQuestionAdapter mQuestionAdapter;

    private long mExamId;
    /**
     * The practiceQuestionId to resume from. If no loaded question matches, practice starts at
     * position 0.
     */
    private long lastQuestionId;
    private String mCourseId;

    private int totalNum = 0;//总数;

    private int rightNum = 0;//正确数
    private int wrongNum = 0;//错误数
    /**
     * Index of the page shown. Only the buttons, the position event and setPracticeQuestion change
     * it.
     */
    private int mCurrentPos = 0;//现在位置

    public PracticingFragment() {
    }

    public PracticingFragment(long examId, long lastId, String courseId) {
        this.mExamId = examId;
        this.lastQuestionId = lastId;
        this.mCourseId = courseId;
        // Kept in the arguments as well, so the fragment the system re-creates gets them back.
        Bundle args = new Bundle();
        args.putLong("examId", examId);
        args.putLong("lastQuestionId", lastId);
        args.putString("courseId", courseId);
        setArguments(args);
    }

    public static PracticingFragment newInstance(long examId, long lastId, String courseId) {
        return new PracticingFragment(examId, lastId, courseId);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

        DaggerPracticingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_practicing, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // As in the start page, a re-created fragment gets these values only from the arguments
        // bundle, so the arguments must be set.
        mExamId = getArguments().getLong("examId");
        lastQuestionId = getArguments().getLong("lastQuestionId");
        mCourseId = getArguments().getString("courseId");
        // TYPE_PRACTICE here and the STATE_PRACTICE passed to ExamBottomView pick a mode inside
        // those classes. Both stand for practice.
        mQuestionAdapter = new ExamQuestionAdapter(getActivity(), ExamQuestionAdapter.TYPE_PRACTICE);
        mQuestionVP.setAdapter(mQuestionAdapter);
        // With swiping off, the pager moves only through code that also updates mCurrentPos, so
        // the two stay equal.
        mQuestionVP.setUserInputEnabled(false);//禁止滑动切换
        // The questions arrive in setPracticeQuestion. Until then the list is empty and totalNum
        // is 0.
        mPresenter.getPracticeQuestion(mExamId, mCourseId);
        initListener();
    }

    /**
     * Both observers are tied to this fragment's lifecycle, so they stop delivering once it is
     * destroyed. initData calls this after sending the question request.
     */
    private void initListener() {
        //选中不同题
        LiveEventBus.get("CHANGE_PRACTICE_POSITION", Integer.class).observe(this, position -> {
            // The position is used directly as the pager index, so it must be within 0 to totalNum
            // - 1.
            mCurrentPos = position;
            mQuestionVP.setCurrentItem(mCurrentPos);
        });
        //提交答案,显示结果;
        LiveEventBus.get("SUBMIT_PRACTICE_ANSWER", Integer.class).observe(this, previousIsRight -> {
            // The event payload is the question's state before this answer, while the bean at
            // mCurrentPos holds the new state. checkQuestionData reads both, so the event must
            // arrive while the answered question is still shown.
            mPresenter.submitAnsWer(mQuestionData.get(mCurrentPos), mCourseId);
            checkQuestionData(previousIsRight);
        });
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
    public void setPracticeQuestion(List<QuestionBean> data, Set<Long> resolvedSet) {
        mQuestionData = data;
        mQuestionAdapter.setList(data);
        mResolvedSet = resolvedSet;
        rightNum = 0;
        wrongNum = 0;
        // Resets all counts from the new list, so a reload replaces earlier progress instead of
        // adding to it.
        totalNum = mQuestionData.size();
        mCurrentPos = 0;
        // Counts the right answers and looks for the resume position. If several questions carry
        // lastQuestionId, the last match wins. If none match, the position stays 0.
        for (QuestionBean bean : mQuestionData) {
            if (bean.getIsRight() == QuestionBean.RIGHT_ANSWER)
                rightNum++;
            //从上次位置开始练习
            if (bean.getPracticeQuestionId() == lastQuestionId)
                mCurrentPos = mQuestionData.indexOf(bean);
        }
        // Passing false jumps straight to the resume page without a scroll animation.
        mQuestionVP.setCurrentItem(mCurrentPos, false);
        // Takes every answered question as either right or wrong. For example, 10 answered with 7
        // right gives 3 wrong.
        wrongNum = mResolvedSet.size() - rightNum;
        mRightNumTV.setText(String.valueOf(rightNum));
        mWrongNumTV.setText(String.valueOf(wrongNum));
        // Shows answered over total, for example "10/30".
        mTotalNumTV.setText(String.format(Locale.CHINA, "%d/%d", mResolvedSet.size(), totalNum));

    }

    @Override
    public void setPracticeDetail(PracticeSummaryBean data) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }


    @OnClick({R.id.btn_q_next, R.id.btn_q_pre,
            R.id.iv_total_num, R.id.iv_p_right_num, R.id.iv_p_wrong_num,
            R.id.tv_total_num, R.id.tv_p_right_num, R.id.tv_p_wrong_num,
            R.id.v_total_num
    })
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_q_pre:
                // Previous stops at index 0 and next stops at totalNum - 1. With an empty list
                // that limit is -1, so next shows the last-question toast.
                if (mCurrentPos <= 0)
                    ToastUtils.showToast(getContext(), "已是第一道题");
                else
                    mQuestionVP.setCurrentItem(--mCurrentPos);
                break;
            case R.id.btn_q_next:
                if (mCurrentPos >= totalNum - 1)
                    ToastUtils.showToast(getContext(), "已是最后一道题");
                else
                    mQuestionVP.setCurrentItem(++mCurrentPos);
                break;
            case R.id.iv_total_num:
            case R.id.iv_p_right_num:
            case R.id.iv_p_wrong_num:
            case R.id.tv_total_num:
            case R.id.tv_p_right_num:
            case R.id.tv_p_wrong_num:
            case R.id.v_total_num:
                showBottomView();//显示答题结果底部栏
                break;
            default:
                break;
        }
    }

    //显示答题结果底部栏;
    private void showBottomView() {
        // The popup is capped at 70% of the real screen height.
        ExamBottomView bottomView = new ExamBottomView(getContext(), CommonConstants.STATE_PRACTICE);
        bottomView.setData(mQuestionData, mResolvedSet);
        bottomView.setRightAndWrongData(rightNum, wrongNum);
        new XPopup.Builder(getContext())
                .maxHeight((int) (DisplayUtil.getScreenRealH(getContext()) * 0.7))
                .asCustom(bottomView)
                .show();
    }

    //根据点击各选项按钮提交结果后返回信息,修改数据;
    private void checkQuestionData(int previousIsRight) {
        // Worked case: a question answered wrong before and right now takes wrongNum down by one
        // and rightNum up by one, and the answered set stays the same. A first answer (NO_ANSWER)
        // adds the id instead, and the set ignores an id it already holds.
        QuestionBean bean = mQuestionData.get(mCurrentPos);
        switch (previousIsRight) {
            case QuestionBean.NO_ANSWER:
                mResolvedSet.add(bean.getPracticeQuestionId());
                break;
            case QuestionBean.RIGHT_ANSWER:
                rightNum--;
                break;
            case QuestionBean.WRONG_ANSWER:
                wrongNum--;
                break;
            default:
                break;
        }
        // If the new state is neither right nor wrong, only the earlier decrement applies.
        switch (bean.getIsRight()) {
            case QuestionBean.RIGHT_ANSWER:
                rightNum++;
                break;
            case QuestionBean.WRONG_ANSWER:
                wrongNum++;
                break;
            default:
                break;
        }
        mRightNumTV.setText(String.valueOf(rightNum));
        mWrongNumTV.setText(String.valueOf(wrongNum));
        mTotalNumTV.setText(String.format(Locale.CHINA, "%d/%d", mResolvedSet.size(), totalNum));

    }

}
