/*
 * Serves every step of an online exam from one fragment-scoped presenter. The steps are the
 * summary, start, loading questions, saving each answer, handing in and the result. The question
 * beans act as shared state. getExamQuestion sorts them, stamps the examination id on each, fills
 * in empty option lists and re-checks earlier answers. submitQuestion later reads these same beans
 * and writes each answer back onto its question. getExamQuestion must therefore run before
 * submitQuestion or handIn. Server failures show response.msg, and transport errors go to
 * mErrorHandler.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.talrefen.train.app.utils.RxUtils;
import com.talrefen.train.mvp.contract.ExamContract;
import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.exam.ExamResultBean;
import com.talrefen.train.mvp.model.entity.exam.ExamSummaryBean;
import com.talrefen.train.mvp.model.entity.exam.QuestionBean;
import com.talrefen.train.mvp.model.entity.exam.QuestionOptionBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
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
 * 在线考试：考试概述、开始考试、题目、逐题提交、交卷和考试结果。
 * Shared by ExamStartFragment, ExamFragment and ExamCompleteFragment.
 */
@FragmentScope
public class ExamPresenter extends BasePresenter<ExamContract.Model, ExamContract.View> {
    /**
     * Dagger injects these after construction. onDestroy nulls them.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ExamPresenter(ExamContract.Model model, ExamContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取考试概述
     */
    public void getExamDetail(long examinationId, String courseId) {
        // examinationId and courseId together identify the exam. Every request in this presenter
        // takes the same pair.
        mModel.getExamSummary(examinationId, courseId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ExamSummaryBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ExamSummaryBean> response) {
                        if (response.isSuccess()) {
                            mRootView.setExamDetail(response.data);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * 开始考试。The view disables its button before calling, so every outcome, errors included,
     * reaches startExam.
     */
    public void startExam(long examinationId, String courseId) {
        // On a server failure the view gets the message first and then startExam(false).
        mModel.startExam(examinationId, courseId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            mRootView.startExam(true);
                        } else {
                            mRootView.showMessage(response.msg);
                            mRootView.startExam(false);
                        }
                    }

                    // super.onError keeps the normal error handling through mErrorHandler. The
                    // extra startExam(false) is what lets the view recover from a network failure.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.startExam(false);
                    }
                });
    }

    /**
     * 获取考试题目。Questions come in sort order, options in optionSort order. Earlier answers
     * (chooseOptionId, option ids joined by ",") are checked again, and those questions form the
     * answered set.
     */
    public void getExamQuestion(long examinationId, String courseId) {
        // Null data becomes an empty list, so setExamQuestion always receives a non-null list.
        mModel.getQuestion(examinationId, courseId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseListResponse<QuestionBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseListResponse<QuestionBean> response) {
                        if (response.isSuccess()) {
                            List<QuestionBean> questions = response.getData() == null ? new ArrayList<>() : response.getData();
                            // Sorting is ascending by sort value. For example, sorts 3, 1, 2 come
                            // out as 1, 2, 3.
                            Collections.sort(questions, (o1, o2) -> o1.getSort() - o2.getSort());
                            Set<Long> resolvedSet = new HashSet<>();
                            for (QuestionBean question : questions) {
                                // The id is stored on each question because submitQuestion reads
                                // it from the bean instead of taking it as a parameter.
                                question.setExaminationId(examinationId);
                                // An empty list replaces null so that the sort, the loop below and
                                // submitQuestion's loop can run over every question.
                                if (question.getOptionList() == null) {
                                    question.setOptionList(new ArrayList<>());
                                }
                                Collections.sort(question.getOptionList(), (o1, o2) -> o1.getOptionSort() - o2.getOptionSort());
                                // Example: chooseOptionId "12, 15" yields ["12", "15"]. An option
                                // whose id is 15 matches through String.valueOf and is checked.
                                List<String> chosen = splitIds(question.getChooseOptionId());
                                for (QuestionOptionBean option : question.getOptionList()) {
                                    if (chosen.contains(String.valueOf(option.getExamQuestionOptionId()))) {
                                        option.setCheck(true);
                                        // A Set is used so that a question with several chosen
                                        // options counts as answered only once.
                                        resolvedSet.add(question.getExamQuestionId());
                                    }
                                }
                            }
                            mRootView.setExamQuestion(questions, resolvedSet);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * 提交一道题的答案：the checked option ids joined by ",". The question keeps them too, so the
     * hand-in list carries the same answer.
     */
    public void submitQuestion(QuestionBean question, String courseId) {
        // Example: options 12 and 15 checked gives "12,15". With none checked, TextUtils.join
        // gives "" and that empty answer is still sent.
        List<String> chosen = new ArrayList<>();
        for (QuestionOptionBean option : question.getOptionList()) {
            if (option.isCheck()) {
                chosen.add(String.valueOf(option.getExamQuestionOptionId()));
            }
        }
        question.setChooseOptionId(TextUtils.join(",", chosen));
        Map<String, Object> params = new HashMap<>();
        // examinationId comes from the value stamped in getExamQuestion, so a question bean that
        // never passed through it carries no id.
        params.put("examinationId", question.getExaminationId());
        params.put("examQuestionId", question.getExamQuestionId());
        params.put("chooseOptionId", question.getChooseOptionId());
        params.put("courseId", courseId);
        mModel.submitQuestion(params)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    // A successful save calls nothing on the view. Only failures surface, as a
                    // message.
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (!response.isSuccess()) {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * 交卷
     */
    public void handIn(List<QuestionBean> questions, String courseId) {
        // The beans are sent as they are, so each one carries whatever chooseOptionId
        // submitQuestion last wrote.
        mModel.handIn(questions, courseId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    // Unlike startExam, this subscriber has no onError override, so a transport
                    // error reaches mErrorHandler but not handInComplete.
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            mRootView.handInComplete(true);
                        } else {
                            mRootView.showMessage(response.msg);
                            mRootView.handInComplete(false);
                        }
                    }
                });
    }

    /**
     * 获取考试结果
     */
    public void getExamResult(long examinationId, String courseId) {
        // The result goes to the view exactly as received. The caller should request it only after
        // handInComplete(true).
        mModel.getExamResult(examinationId, courseId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ExamResultBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ExamResultBean> response) {
                        if (response.isSuccess()) {
                            mRootView.setExamResult(response.data);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * A null or empty input gives an empty list. Otherwise the input is split on "," and each
     * piece is trimmed: "12, 15" gives "12" and "15", and "12,,15" keeps an empty middle entry
     * that matches no option id.
     */
    private static List<String> splitIds(String ids) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(ids)) {
            return list;
        }
        for (String id : Arrays.asList(ids.split(","))) {
            list.add(id.trim());
        }
        return list;
    }

    /**
     * Releases the injected services after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
