/*
 * Drives a practice session. getPracticeDetail loads the summary, and resetPractice clears the
 * saved answers and then reloads that summary. getPracticeQuestion loads and orders the questions
 * and rebuilds each option's checked and answered flags from the saved record. submitAnsWer sends
 * one question's chosen options and its isRight. submitAnsWer sends question.getExaminationId(),
 * which getPracticeQuestion stamps onto every question it loads. Stream errors go to the injected
 * RxErrorHandler.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.talrefen.train.app.utils.RxUtils;
import com.talrefen.train.mvp.contract.PracticingContract;
import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.exam.PracticeSummaryBean;
import com.talrefen.train.mvp.model.entity.exam.QuestionBean;
import com.talrefen.train.mvp.model.entity.exam.QuestionOptionBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 练习：练习概述、重置、题目和逐题提交。Shared by PracticeStartFragment and PracticingFragment.
 */
@FragmentScope
public class PracticingPresenter extends BasePresenter<PracticingContract.Model, PracticingContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PracticingPresenter(PracticingContract.Model model, PracticingContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取练习概述
     */
    public void getPracticeDetail(long examinationId, String courseId) {
        mModel.getPracticeSummary(examinationId, courseId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PracticeSummaryBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<PracticeSummaryBean> response) {
                        // Only success is checked, so a null summary reaches setPracticeDetail
                        // unchanged.
                        if (response.isSuccess()) {
                            mRootView.setPracticeDetail(response.data);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * 清除练习数据，成功后重新获取概述刷新页面
     */
    public void resetPractice(long examinationId, String courseId) {
        mModel.resetPractice(examinationId, courseId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            mRootView.showMessage("练习数据已清除");
                            // The reload reuses the same ids and starts only after the reset has
                            // succeeded. A failed reset therefore leaves the shown summary as it
                            // was.
                            getPracticeDetail(examinationId, courseId);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * 获取练习题目。Questions come in sort order, options in optionSort order. An answered question
     * (isRight not 0) gets its chosen options (chooseOptionId, option ids joined by ",") checked and
     * shows as answered; those questions form the resolved set.
     */
    public void getPracticeQuestion(long examinationId, String courseId) {
        mModel.getPracticeQuestion(examinationId, courseId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseListResponse<QuestionBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseListResponse<QuestionBean> response) {
                        if (response.isSuccess()) {
                            // A null list becomes an empty one. The view then still receives
                            // setPracticeQuestion, with an empty list and an empty set.
                            List<QuestionBean> questions = response.getData() == null ? new ArrayList<>() : response.getData();
                            // Sorts ascending by sort. For example, questions with sorts 3, 1 and
                            // 2 come out as 1, 2, 3.
                            Collections.sort(questions, (o1, o2) -> o1.getSort() - o2.getSort());
                            Set<Long> resolvedSet = new HashSet<>();
                            for (QuestionBean question : questions) {
                                // Every question is tagged with this call's examinationId, which
                                // submitAnsWer later sends back.
                                question.setExaminationId(examinationId);
                                // A null option list is replaced with an empty one, so the sort
                                // and the option loop below can run on every question.
                                if (question.getOptionList() == null) {
                                    question.setOptionList(new ArrayList<>());
                                }
                                Collections.sort(question.getOptionList(), (o1, o2) -> o1.getOptionSort() - o2.getOptionSort());
                                // Any isRight value other than NO_ANSWER counts as answered.
                                boolean answered = question.getIsRight() != QuestionBean.NO_ANSWER;
                                List<String> chosen = new ArrayList<>();
                                // The ids are split on commas and each is trimmed. For example,
                                // "12, 15" gives [12, 15]. An empty or null value leaves the
                                // chosen list empty.
                                if (!TextUtils.isEmpty(question.getChooseOptionId())) {
                                    for (String id : question.getChooseOptionId().split(",")) {
                                        chosen.add(id.trim());
                                    }
                                }
                                for (QuestionOptionBean option : question.getOptionList()) {
                                    // An option is checked only if the question is answered and
                                    // the option's id, turned into a string, is one of the chosen
                                    // ids. For example, with chooseOptionId "12,15", option 15 is
                                    // checked and option 13 is not.
                                    option.setCheck(answered && chosen.contains(String.valueOf(option.getPracticeQuestionOptionId())));
                                    // hasCheck takes the answered flag for every option. On an
                                    // unanswered question, every option therefore ends up with
                                    // both flags false.
                                    option.setHasCheck(answered);
                                }
                                if (answered) {
                                    // The set holds practiceQuestionId values, and each appears
                                    // once even if the server repeats a question.
                                    resolvedSet.add(question.getPracticeQuestionId());
                                }
                            }
                            mRootView.setPracticeQuestion(questions, resolvedSet);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * 提交练习答案。The question has already been judged (isRight) when this is called; the answer
     * goes out as the checked option ids joined by ",".
     */
    public void submitAnsWer(QuestionBean question, String courseId) {
        // Collects the checked option ids in option-list order. For example, with options 12 and
        // 15 checked the result is "12,15", and with none checked it is the empty string.
        List<String> chosen = new ArrayList<>();
        for (QuestionOptionBean option : question.getOptionList()) {
            if (option.isCheck()) {
                chosen.add(String.valueOf(option.getPracticeQuestionOptionId()));
            }
        }
        // The joined ids are written back onto the question before the request goes out. The local
        // bean therefore matches what was sent, even if the request later fails.
        question.setChooseOptionId(TextUtils.join(",", chosen));
        Map<String, Object> params = new HashMap<>();
        params.put("examinationId", question.getExaminationId());
        params.put("practiceQuestionId", question.getPracticeQuestionId());
        params.put("chooseOptionId", question.getChooseOptionId());
        // isRight is sent exactly as it is already set on the question. This method does no
        // judging of its own.
        params.put("isRight", question.getIsRight());
        params.put("courseId", courseId);
        mModel.submitPractice(params)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // Success is silent, and only a failed response shows its msg.
                        if (!response.isSuccess()) {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown first and then releases the injected helpers.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
