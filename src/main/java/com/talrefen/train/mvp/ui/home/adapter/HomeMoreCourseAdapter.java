/*
 * Binds a flat list of courses for a full-list screen, using the same price, certificate and
 * duration rules as the sectioned adapter. The learner line depends on a mode string set through
 * setFreeCourse. The three constructors differ only in which row layout they pass: a default, a
 * caller-given resource, or a choice between the regular and combination layouts. The mode starts
 * empty, so until it is set every row shows the plain learner count.
 */
package com.talrefen.train.mvp.ui.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrefen.train.R;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.talrefen.train.mvp.ui.activity.course.CourseDetailActivity;
import com.talrefen.train.utils.GlideUtils;
import com.talrefen.train.utils.PriceUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 全部课程
 */
public class HomeMoreCourseAdapter extends BaseQuickAdapter<CommonCourseBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Compared by exact text against two section titles in convert; any other value, including the
     * initial empty string, gives the plain learner count.
     */
    private String courseType = "";

    public HomeMoreCourseAdapter(List<CommonCourseBean> dataList, Context context) {
        super(R.layout.item_more_course_layout, dataList);
        mContext = context;
    }

    public HomeMoreCourseAdapter(int layoutResId, List<CommonCourseBean> dataList, Context context) {
        super(layoutResId, dataList);
        mContext = context;
    }

    public HomeMoreCourseAdapter(List<CommonCourseBean> data, Context context, boolean isCombination) {
        // isCombination only picks the row layout. Both layouts are bound by the same convert code
        // through the same view ids.
        super(isCombination?R.layout.item_more_combination_course_layout:R.layout.item_more_course_layout, data);
        mContext = context;


    }

    public void setFreeCourse(String type) {
        courseType = type;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull CommonCourseBean item) {
        holder.setText(R.id.tv_course_title, item.getCourseName());
        GlideUtils.loadImageWithPlaceHolder(mContext, item.getCover(), holder.getView(R.id.iv_course), R.drawable.ic_course_default);
        // Only an isFree value of 1 gets the highlighted free label; every other value is shown as
        // a price.
        if (item.getIsFree() == 1) {
            //免费
            holder.setTextColor(R.id.tv_course_price, ContextCompat.getColor(mContext, R.color.home_white_color_one));
            holder.setText(R.id.tv_course_price, "免费");
            holder.getView(R.id.tv_course_price).setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_hot_ranking_hottest_bg));
            holder.setGone(R.id.tv_course_original_price_top, true);
            holder.setGone(R.id.tv_course_original_price_left, true);


        } else {
            //收费
            holder.setTextColor(R.id.tv_course_price, ContextCompat.getColor(mContext, R.color.color_FF6310));
            holder.setText(R.id.tv_course_price, "￥" + PriceUtil.formatTotal(item.getPrice()));
            holder.getView(R.id.tv_course_price).setBackground(null);
            // An original price of 0 means none is shown. The left original-price view is hidden
            // in every branch.
            if (item.getOriginalPrice() != 0) {
                holder.setGone(R.id.tv_course_original_price_top, false);
                holder.setGone(R.id.tv_course_original_price_left, true);
                holder.setText(R.id.tv_course_original_price_top, "￥" + PriceUtil.formatTotal(item.getOriginalPrice()));
                ((TextView) holder.getView(R.id.tv_course_original_price_top)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.setGone(R.id.tv_course_original_price_top, true);
                holder.setGone(R.id.tv_course_original_price_left, true);
            }
        }

        // The branches are checked in order. Free-trial mode with zero learners shows the
        // new-course text. Certificate mode shows getCertPeopleNum with its suffix, even when it
        // is zero. Everything else shows the learner count; for example, free-trial mode with 12
        // learners falls through to the last branch.
        if (item.getLearnPeopleCount() == 0 && courseType.equals("免费体验")) {
            holder.setText(R.id.tv_course_studied, "新课上架");
        } else if (courseType.equals("考证专区")) {
            holder.setText(R.id.tv_course_studied, item.getCertPeopleNum() + "人获得证书");
        } else {
            holder.setText(R.id.tv_course_studied, item.getLearnPeopleCount() + "人学习");
        }

        holder.itemView.setOnClickListener(view -> CourseDetailActivity.startActivity(mContext, item.getCourseId()));
        // The icon needs hasCertificate 1 and a type other than 2. tv_cert and
        // tv_combination_course use setVisible, so when hidden they stay invisible but keep their
        // space.
        holder.setGone(R.id.iv_cert, item.getHasCertificate() != 1 || item.getType() == 2);
        holder.setVisible(R.id.tv_cert, item.getHasCertificate() == 1 || item.getCertificateNum() > 0);
        holder.setVisible(R.id.tv_combination_course, item.getType() == 2);
        // Type 2 uses getCourseNum for the duration and getCertificateNum for the certificate
        // text; other types use getNum and fixed text.
        holder.setText(R.id.tv_course_time, item.getType() == 2 ? mContext.getString(R.string.combination_course_time_new, item.getCourseNum()) : mContext.getString(R.string.common_course_time, item.getNum()));
        holder.setText(R.id.tv_cert, item.getType() == 2 ? mContext.getString(R.string.give_cert_num, item.getCertificateNum()) : mContext.getString(R.string.give_cert));
    }
}
