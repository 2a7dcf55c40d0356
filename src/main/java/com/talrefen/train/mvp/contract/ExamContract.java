/*
 * Covers the steps of taking an exam. The Model fetches the summary, starts the exam, loads the
 * questions, submits single answers from a map, hands in the whole question list and fetches the
 * result. The View is told whether starting and handing in succeeded, and it receives the summary,
 * the questions and the result. Most calls are keyed by an examination id and a course id;
 * submitQuestion carries its keys in its map, and handIn takes the question list in place of the
 * examination id.
 */
package com.talrefen.train.mvp.contract;

import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.exam.ExamResultBean;
import com.talrefen.train.mvp.model.entity.exam.ExamSummaryBean;
import com.talrefen.train.mvp.model.entity.exam.QuestionBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ExamContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {


        void startExam(boolean success);

        void handInComplete(boolean success);

        void setExamDetail(ExamSummaryBean examSummaryBean);

        void setExamResult(ExamResultBean examResultBean);

        /**
         * resolvedSet is a Set, so repeated Long values appear only once.
         */
        void setExamQuestion(List<QuestionBean> data, Set<Long> resolvedSet);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节
    interface Model extends IModel {

        Observable<BaseResponse<ExamSummaryBean>> getExamSummary(long examinationId, String courseId);

        Observable<BaseResponse<String>> startExam(long examinationId, String courseId);

        Observable<BaseListResponse<QuestionBean>> getQuestion(long examinationId, String courseId);

        Observable<BaseResponse<String>> handIn(List<QuestionBean> questionBeanList, String courseId);

        Observable<BaseResponse<String>> submitQuestion(Map<String, Object> params);

        Observable<BaseResponse<ExamResultBean>> getExamResult(long examinationId, String courseId);
    }
}
