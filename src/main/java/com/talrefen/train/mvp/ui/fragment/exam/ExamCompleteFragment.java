/*
 * Shows the outcome of a finished exam and offers the next step. initData reads the exam and
 * course ids back from the fragment arguments and asks the presenter for the result. The presenter
 * answers through setExamResult, which shows the score, stores the pass flag and certificate data,
 * and restyles the screen. The two buttons then act on that stored state: one opens practice, and
 * the other opens the certificate after a pass or posts a restart event otherwise. The other
 * ExamContract.View callbacks have empty bodies here.
 */
package com.talrefen.train.mvp.ui.fragment.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrefen.train.R;
import com.talrefen.train.constant.CommonConstants;
import com.talrefen.train.di.component.DaggerExamCompleteComponent;
import com.talrefen.train.mvp.base.BaseTrainFragment;
import com.talrefen.train.mvp.contract.ExamContract;
import com.talrefen.train.mvp.model.entity.exam.ExamResultBean;
import com.talrefen.train.mvp.model.entity.exam.ExamSummaryBean;
import com.talrefen.train.mvp.model.entity.exam.QuestionBean;
import com.talrefen.train.mvp.presenter.ExamPresenter;
import com.talrefen.train.mvp.ui.activity.cert.CertInfoActivity;
import com.talrefen.train.mvp.ui.activity.exam.ExaminationActivity;
import com.talrefen.train.mvp.ui.activity.practice.PracticeActivity;
import com.talrefen.train.utils.ClickUtil;
import com.talrefen.train.utils.ToastUtils;
import com.google.android.material.button.MaterialButton;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;
import java.util.Set;

public class ExamCompleteFragment extends BaseTrainFragment<ExamPresenter>
        implements ExamContract.View {

    @BindView(R.id.tv_exam_score)
    TextView mExamScoreTV;
    @BindView(R.id.tv_exam_score_end)
    TextView mExamScoreEndTV;

    @BindView(R.id.tv_exam_complete_hint)
    TextView mExamCompleteHintTV;
    @BindView(R.id.btn_exam_practice)
    MaterialButton mExamPracticeBtn;
    @BindView(R.id.btn_exam_again)
    MaterialButton mExamAgainBtn;

    private long mExamId;
    private String mCourseId;
    /**
     * Stays false until setExamResult runs, so a tap on the second button before the result
     * arrives takes the restart path.
     */
    private boolean isPass = false;
    private long certId = 0;
    private String certName = "";

    /**
     * Used when the system re-creates the fragment; the ids then come from the saved arguments in
     * initData.
     */
    public ExamCompleteFragment() {
    }

    /**
     * The exam and course ids are kept in the arguments as well, so the fragment the system
     * re-creates gets them back.
     */
    public ExamCompleteFragment(long examId, String courseId) {
        this.mExamId = examId;
        this.mCourseId = courseId;
        Bundle args = new Bundle();
        args.putLong("examId", examId);
        args.putString("courseId", courseId);
        setArguments(args);
    }

    public static ExamCompleteFragment newInstance(long examId, String courseId) {
        return new ExamCompleteFragment(examId, courseId);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerExamCompleteComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam_complete, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments() is non-null only when the fragment was built through the two-argument
        // constructor or newInstance, or re-created from such an instance.
        mExamId = getArguments().getLong("examId");
        mCourseId = getArguments().getString("courseId");
        mPresenter.getExamResult(mExamId,mCourseId);
    }


    @OnClick({R.id.btn_exam_practice, R.id.btn_exam_again})
    public void onViewClick(View view) {
        // Taps that come within ClickUtil's interval of the previous one are dropped.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_exam_practice:
                // The cast assumes the host is an ExaminationActivity; the null check covers only
                // a detached fragment, in which case practice opens with an empty exam name.
                ExaminationActivity examinationActivity = (ExaminationActivity) getActivity();
                String examName = "";
                if (examinationActivity != null) {
                    examName = examinationActivity.getExamName();
                }
                PracticeActivity.startActivity(getContext(), mExamId, examName,mCourseId);
                break;
            case R.id.btn_exam_again:
                // One button serves both actions; setExamResult relabels it to view the
                // certificate after a pass.
                if(isPass){
                    CertInfoActivity.startActivity(getActivity(),String.valueOf(certId),
                            certName,CommonConstants.CERT_RESULT_OBTAINED);
                }else{
                    // Posts STATE_EXAM_START on the REPLACE_EXAM channel so its observers restart
                    // the exam.
                    LiveEventBus.get("REPLACE_EXAM").post(ExaminationActivity.STATE_EXAM_START);
                }

                break;

        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(getActivity(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setExamDetail(ExamSummaryBean examSummary) {

    }

    @Override
    public void setExamQuestion(List<QuestionBean> questionList, Set<Long> resolvedSet) {

    }

    @Override
    public void setExamResult(ExamResultBean resultBean) {
        // A null result leaves the layout defaults in place and isPass false.
        if (resultBean == null) {
            return;
        }
        mExamScoreTV.setText(String.valueOf(resultBean.getGrade()));
        // Only a hasPass of exactly 1 counts as passed; any other value is treated as a fail.
        isPass = resultBean.getHasPass() == 1;
        certId = resultBean.getCertificateId();
        certName = resultBean.getCertificateName();
        if (isPass) {
            mExamScoreTV.setTextColor(0xFFFB9F4A);
            mExamScoreEndTV.setTextColor(0xFFFB9F4A);
            mExamCompleteHintTV.setText("恭喜你通过本次考试");
            // After a pass the practice button is hidden, leaving only the certificate action.
            mExamPracticeBtn.setVisibility(View.GONE);
            mExamAgainBtn.setText("查看证书");
        } else {
            mExamScoreTV.setTextColor(0xFF9FDC80);
            mExamScoreEndTV.setTextColor(0xFF9FDC80);
            mExamCompleteHintTV.setText("考试未通过");
        }

    }

    @Override
    public void handInComplete(boolean handInSuccess) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void startExam(boolean success) {

    }


}
