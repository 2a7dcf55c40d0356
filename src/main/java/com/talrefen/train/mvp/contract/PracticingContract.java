/*
 * Runs a practice session for an examination and a course. The Model fetches the summary and the
 * question list, submits answers from a parameter map and resets the practice. The View receives
 * the summary, and then the questions along with a set of Long ids. It follows the shape of
 * ExamContract but has no start, hand-in or result steps.
 */
package com.talrefen.train.mvp.contract;

import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.exam.PracticeSummaryBean;
import com.talrefen.train.mvp.model.entity.exam.QuestionBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface PracticingContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setPracticeDetail(PracticeSummaryBean practiceSummaryBean);

        /**
         * resolvedSet is a Set, so repeated Long values appear only once.
         */
        void setPracticeQuestion(List<QuestionBean> questionBeanList, Set<Long> resolvedSet);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节
    interface Model extends IModel {

        Observable<BaseResponse<PracticeSummaryBean>> getPracticeSummary(long examinationId, String courseId);

        /**
         * Questions arrive as a BaseListResponse with no page arguments.
         */
        Observable<BaseListResponse<QuestionBean>> getPracticeQuestion(long examinationId, String courseId);

        Observable<BaseResponse<String>> submitPractice(Map<String,Object> params);

        /**
         * Takes examinationId and courseId directly, not a param map like submitPractice.
         */
        Observable<BaseResponse<String>> resetPractice(long examinationId, String courseId);
    }
}
