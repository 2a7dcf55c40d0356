/*
 * Binds a sectioned course list. Header rows get a title chosen by head type. Course rows show
 * title, cover, price, learner count, certificate badges and a duration line, and open the course
 * detail screen on tap. Every branch sets or hides each view it touches, so a recycled holder
 * never keeps another row's state. The isFreeCourse flag is changed through setFreeCourse and read
 * only at bind time, so rows already on screen keep their old learner text until they are rebound.
 */
package com.talrefen.train.mvp.ui.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrefen.train.R;
import com.talrefen.train.constant.CommonConstants;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.talrefen.train.mvp.presenter.CommonCourseSectionBean;
import com.talrefen.train.mvp.ui.activity.course.CourseDetailActivity;
import com.talrefen.train.utils.GlideUtils;
import com.talrefen.train.utils.PriceUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CourseCommonAdapter extends BaseSectionQuickAdapter<CommonCourseSectionBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Read only in convert. When true, a row with zero learners shows the new-course text instead
     * of a count. Defaults to false.
     */
    private boolean isFreeCourse;

    public CourseCommonAdapter(List<CommonCourseSectionBean> data, Context context) {
        // The first layout is used for header rows and the second for course rows.
        super(R.layout.item_header_course_layout, R.layout.item_course_common_layout, data);
        mContext = context;
    }

    @Override
    protected void convertHeader(BaseViewHolder holder, CommonCourseSectionBean item) {
        // Only the charge and free head types set a title; any other head type leaves tv_type as
        // it was.
        if (item.isHeader() && item.getHeadType() == CommonConstants.LIST_HEAD_CHARGE) {
            holder.setText(R.id.tv_type, "精品课程");
        } else if (item.isHeader() && item.getHeadType() == CommonConstants.LIST_HEAD_FREE) {
            holder.setText(R.id.tv_type, "免费体验");
        }

    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull CommonCourseSectionBean item) {
        CommonCourseBean itemContent = item.getCourseBean();
        holder.setText(R.id.tv_course_title, itemContent.getCourseName());
        GlideUtils.loadImageWithPlaceHolder(mContext, itemContent.getCover(), holder.getView(R.id.iv_course), R.drawable.ic_course_default);
        // Only an isFree value of 1 gets the highlighted free label; every other value, including
        // 0, is shown as a price.
        if (itemContent.getIsFree() == 1) {
            //免费
            holder.setTextColor(R.id.tv_course_price, ContextCompat.getColor(mContext, R.color.home_white_color_one));
            holder.setText(R.id.tv_course_price, "免费");
            holder.getView(R.id.tv_course_price).setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_hot_ranking_hottest_bg));
            // Free courses hide both original-price views.
            holder.setGone(R.id.tv_course_original_price_top, true);
            holder.setGone(R.id.tv_course_original_price_left, true);


        } else {
            //收费
            holder.setTextColor(R.id.tv_course_price, ContextCompat.getColor(mContext, R.color.color_FF6310));
            holder.setText(R.id.tv_course_price, "￥" + PriceUtil.formatTotal(itemContent.getPrice()));
            holder.getView(R.id.tv_course_price).setBackground(null);
            // An original price of 0 is treated as none. The struck-through top view shows only
            // for a non-zero value, and the left view is hidden in both cases.
            if (itemContent.getOriginalPrice() != 0) {
                holder.setGone(R.id.tv_course_original_price_top, false);
                holder.setGone(R.id.tv_course_original_price_left, true);
                holder.setText(R.id.tv_course_original_price_top, "￥" + PriceUtil.formatTotal(itemContent.getOriginalPrice()));
                ((TextView) holder.getView(R.id.tv_course_original_price_top)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.setGone(R.id.tv_course_original_price_top, true);
                holder.setGone(R.id.tv_course_original_price_left, true);
            }
        }

        // Example: 0 learners with isFreeCourse false shows "0" plus the learner suffix, while
        // with the flag true it shows the new-course text.
        if (itemContent.getLearnPeopleCount() == 0 && isFreeCourse) {
            holder.setText(R.id.tv_course_studied, "新课上架");
        } else {
            holder.setText(R.id.tv_course_studied, itemContent.getLearnPeopleCount() + "人学习");
        }

        holder.itemView.setOnClickListener(view -> CourseDetailActivity.startActivity(mContext, itemContent.getCourseId()));
        // The certificate icon shows only when hasCertificate is 1 and the type is not 2. The text
        // label uses setVisible, so when hidden it is invisible but keeps its space; it shows when
        // hasCertificate is 1 or certificateNum is positive.
        holder.setGone(R.id.iv_cert, itemContent.getHasCertificate() != 1 || itemContent.getType() == 2);
        holder.setVisible(R.id.tv_cert, itemContent.getHasCertificate() == 1 || itemContent.getCertificateNum() > 0);
        // Type 2 rows format the duration with getCourseNum and the certificate text with
        // getCertificateNum; other types use getNum and a fixed certificate string.
        holder.setText(R.id.tv_course_time, itemContent.getType() == 2 ? mContext.getString(R.string.combination_course_time_new, itemContent.getCourseNum()) : mContext.getString(R.string.common_course_time, itemContent.getNum()));
        holder.setText(R.id.tv_cert, itemContent.getType() == 2 ? mContext.getString(R.string.give_cert_num, itemContent.getCertificateNum()) : mContext.getString(R.string.give_cert));
        holder.setGone(R.id.tv_combination_course, !(itemContent.getType() == 2));
        // The trailing spacer shows only on the row whose adapter position equals the last data
        // index, headers included. For example, with 6 entries only position 5 shows it.
        holder.setGone(R.id.bg_last_view, !(holder.getAdapterPosition() == (getData().size() - 1)));
    }

    public void setFreeCourse(boolean freeCourse) {
        isFreeCourse = freeCourse;
    }
}
