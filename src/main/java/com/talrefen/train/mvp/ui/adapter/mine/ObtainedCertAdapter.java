/*
 * Binds certificate results into learning-outcome rows. A row with an exam attempt shows the
 * score, the exam time, the learned percentage and a pass or fail state. A row without one instead
 * shows a circular progress bar of the learned percentage and a waiting-for-exam state.
 */
package com.talrefen.train.mvp.ui.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrefen.train.R;
import com.talrefen.train.mvp.model.entity.mine.CertBean;
import com.talrefen.train.mvp.ui.widget.CircleBarView;

import java.util.List;

public class ObtainedCertAdapter extends BaseQuickAdapter<CertBean, BaseViewHolder> {
public ObtainedCertAdapter(List<CertBean> data) {
        super(R.layout.item_learning_outcome, data);
        }

@Override
protected void convert(BaseViewHolder helper, CertBean item) {
        helper.setText(R.id.tv_cert_title, item.getCertificateName())
        .setText(R.id.tv_course_name, "课程: " + item.getCourseName());
        // Pass is judged as examGrade >= passGrade. For example, with a pass grade of 60, a grade
        // of 60 shows 已通过 and a grade of 59 shows 未通过. The circular bar is hidden in this branch,
        // so its progress is set only in the no-exam branch.
        if (item.isHasExam()) {
        helper.setGone(R.id.cv_cert_process, true)
        .setGone(R.id.tv_cert_process, false)
        .setGone(R.id.tv_cert_exam_time, false)
        .setGone(R.id.tv_cert_score, false)
        .setGone(R.id.tv_cert_score_num, false)
        .setText(R.id.tv_cert_score_num, "" + item.getExamGrade())
        .setText(R.id.tv_cert_process, "已学: " + item.getLearnProcess() + "%")
        .setText(R.id.tv_outcome_state, item.getPassGrade() <= item.getExamGrade() ? "已通过" : "未通过")
        .setText(R.id.tv_cert_exam_time, "考试时间: " + item.getExamTime());
        } else {
        // 未考试
        helper.setGone(R.id.cv_cert_process, false)
        .setGone(R.id.tv_cert_process, false)
        .setGone(R.id.tv_cert_exam_time, true)
        .setGone(R.id.tv_cert_score, true)
        .setGone(R.id.tv_cert_score_num, true)
        .setText(R.id.tv_outcome_state, "待考试")
        .setText(R.id.tv_cert_process, "已学: " + item.getLearnProcess() + "%");

        ((CircleBarView) helper.getView(R.id.cv_cert_process)).setProgressNum(item.getLearnProcess(), 1000);
        }
        }
        }
