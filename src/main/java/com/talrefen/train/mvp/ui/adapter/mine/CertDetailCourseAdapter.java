/*
 * Binds each course of a certificate's detail list into a row whose exam controls depend on one
 * certificate-wide result fixed at construction. In the studying state only the learn button
 * shows. In the not-obtained state the exam hint and the paper and start-exam buttons show, and
 * the learn button is hidden. In the obtained state only the passed-score hint shows. Tapping a
 * row opens the course detail, the exam paper or the exam screen, and starting an exam first goes
 * through canStartExam, which can stop it with a confirm dialog.
 */
package com.talrefen.train.mvp.ui.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrefen.train.R;
import com.talrefen.train.constant.CommonConstants;
import com.talrefen.train.mvp.model.entity.mine.CertDetailBean;
import com.talrefen.train.mvp.ui.activity.course.CourseDetailActivity;
import com.talrefen.train.mvp.ui.activity.exam.ExaminationActivity;
import com.talrefen.train.mvp.ui.activity.mine.AuthentificationActivity;
import com.talrefen.train.mvp.ui.activity.mine.MyInfoActivity;
import com.talrefen.train.mvp.ui.activity.practice.PracticeActivity;
import com.talrefen.train.utils.ClickUtil;
import com.talrefen.train.utils.DateUtil;
import com.talrefen.train.utils.GlideUtils;
import com.talrefen.train.utils.PreferenceUtils;
import com.talrefen.train.utils.PriceUtil;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class CertDetailCourseAdapter extends BaseQuickAdapter<CertDetailBean.ListBean, BaseViewHolder> {
    /**
     * Used to launch every screen, resolve colours and load covers, and also as the context in
     * which canStartExam shows its dialogs.
     */
    private Context mContext;
    /**
     * Passed unchanged to the paper and exam screens for every row.
     */
    private String certName;
    /**
     * Same value for every row, so all courses in the list share one visibility layout; nothing in
     * this class changes it after construction.
     */
    private int certResult; // 证书完成结果

    public CertDetailCourseAdapter(Context mContext, List<CertDetailBean.ListBean> data, int certResult, String certName) {
        super(R.layout.item_cert_detail_course_layout, data);
        this.mContext = mContext;
        this.certResult = certResult;
        this.certName = certName;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CertDetailBean.ListBean listBean) {

            // setGone(id, true) hides a view, so this branch hides everything but the learn
            // button. A certResult matching none of the three branches leaves these five views as
            // the layout or the holder's previous bind set them.
            if (certResult ==CommonConstants.CERT_RESULT_LEARN){
                holder.setGone(R.id.v_bg,true)
                        .setGone(R.id.tv_exam_hint, true)
                        .setGone(R.id.btn_exam_test, true)
                        .setGone(R.id.btn_learn,false)
                        .setGone(R.id.btn_exam_start, true);

            }else if (certResult ==CommonConstants.CERT_RESULT_NOT_OBTAINED){
                holder.setGone(R.id.v_bg,false)
                        .setGone(R.id.tv_exam_hint, false)
                        .setGone(R.id.btn_exam_test, false)
                        .setGone(R.id.btn_learn,true)
                        .setGone(R.id.btn_exam_start, false);
                // Example: after an earlier attempt scoring 45, the button reads "45分未过，我要考试";
                // with no earlier attempt it reads just "我要考试".
                holder.setText(R.id.tv_exam_hint, "考试时长" + DateUtil.getTimeStringOnlyMinute(listBean.getExamDuration()) +"分钟，共" + listBean.getQuestionNum() +"题，" + listBean.getPassGrade() + " 分以上通过考试")
                        .setText(R.id.btn_exam_start, listBean.isHasExam() ?
                                listBean.getExamGrade() + "分未过，" + "我要考试" : "我要考试");

            }else if (certResult ==CommonConstants.CERT_RESULT_OBTAINED){
                // Only the background and the hint stay visible; both exam buttons and the learn
                // button are hidden.
                holder.setGone(R.id.v_bg,false)
                        .setGone(R.id.tv_exam_hint, false)
                        .setGone(R.id.btn_exam_test, true)
                        .setGone(R.id.btn_learn,true)
                        .setGone(R.id.btn_exam_start, true);
                holder.setText(R.id.tv_exam_hint, listBean.getExamTime() + "考试成绩" + listBean.getExamGrade() + "分，已通过");
            }

            // 查看试卷按钮
            holder.getView(R.id.btn_exam_test).setOnClickListener(v -> {
                // Listeners are set again on every bind and capture this row's listBean, so a
                // recycled holder always acts on its current item; fast repeated taps are dropped.
                if (ClickUtil.isFastClick()) return;
                // An examination id of 0 means no paper is attached, so the tap does nothing.
                if (listBean.getExaminationId() != 0) {
                    PracticeActivity.startActivity(mContext, listBean.getExaminationId(), certName, listBean.getCourseId());
                }
            });

            // 开始考试
            holder.getView(R.id.btn_exam_start).setOnClickListener(v -> {
                if (ClickUtil.isFastClick()) return;
                // The real-name and certificate-photo checks run before the exam id test, so a
                // user missing either sees the prompt even for a row whose exam id is 0.
                if (canStartExam(mContext)) {

                    if (listBean.getExaminationId() != 0) {
                        ExaminationActivity.startActivity(mContext, listBean.getExaminationId(), 1, certName, listBean.getCourseId());
                    }

                }

            });

            // 查看课程学习
            holder.getView(R.id.btn_learn).setOnClickListener(view -> {

                // A course without an id opens nothing; the tap on view_bg below follows the same
                // rule.
                if (TextUtils.isEmpty(listBean.getCourseId())) return;
                CourseDetailActivity.startActivity(mContext, listBean.getCourseId());
            });

            holder.getView(R.id.view_bg).setOnClickListener(view -> {
                if (TextUtils.isEmpty(listBean.getCourseId())) return;
                CourseDetailActivity.startActivity(mContext, listBean.getCourseId());
            });

            holder.setText(R.id.tv_course_title, listBean.getCourseName())
                    .setText(R.id.tv_course_time, "共" + listBean.getPlanNum() + "课时")
                    .setText(R.id.tv_course_people, listBean.getLearnPeopleCount() + "人在学");
            // Colour and background are set unconditionally, so the price looks the same whatever
            // row the holder showed before.
            holder.setTextColor(R.id.tv_course_price, ContextCompat.getColor(mContext, R.color.colorPrimary));
            holder.setText(R.id.tv_course_price, "￥" + PriceUtil.formatTotal(listBean.getPrice()));
            holder.getView(R.id.tv_course_price).setBackground(null);
            // A non-zero original price appears above the price, struck through; the left-hand
            // variant is hidden in both branches. setPaintFlags replaces the view's paint flags
            // with the strike-through flag alone.
            if (listBean.getOriginalPrice() != 0) {
                holder.setGone(R.id.tv_course_original_price_top, false);
                holder.setGone(R.id.tv_course_original_price_left, true);
                holder.setText(R.id.tv_course_original_price_top, "￥" + PriceUtil.formatTotal(listBean.getOriginalPrice()));
                ((TextView) holder.getView(R.id.tv_course_original_price_top)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.setGone(R.id.tv_course_original_price_top, true);
                holder.setGone(R.id.tv_course_original_price_left, true);
            }
            // Shows ic_course_default until the cover image has loaded.
            GlideUtils.loadImageWithPlaceHolder(mContext, listBean.getCover(), holder.getView(R.id.iv_course_cover), R.drawable.ic_course_default);
        }

    /**
     * Returns true only when the user is identity-verified and has a stored certificate image.
     * Otherwise it shows a confirm dialog and returns false at once, without waiting for the
     * answer, so the exam launch does not run on this tap. Confirming the dialog opens the
     * verification screen or the profile screen.
     */
    private boolean canStartExam(Context context) {

        if (!PreferenceUtils.getIdentify()) {
            new XPopup.Builder(context).asConfirm("提示", "请先进行实名认证", () -> {
                if (ClickUtil.isFastClick()) return;
                context.startActivity(new Intent(context, AuthentificationActivity.class));
            }).show();
            return false;
        } else if (TextUtils.isEmpty(PreferenceUtils.getUserCerImg())) {
            // Checked only after identity passes, so a user missing both sees the verification
            // prompt first.
            new XPopup.Builder(context).asConfirm("提示", "请先上传证书照片", () -> {
                if (ClickUtil.isFastClick()) return;
                context.startActivity(new Intent(context, MyInfoActivity.class));
            }).show();
            return false;
        }
        return true;
    }

}
