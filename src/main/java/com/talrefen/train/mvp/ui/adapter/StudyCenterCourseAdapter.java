/*
 * Binds a studied-course bean to one list row: title, lesson count, price with original price,
 * watch progress, cover image and certificate badges. Type 2 marks a combination course and
 * changes the count text and the certificate display. Every branch sets both states of the views
 * it touches, so recycled rows do not keep values from earlier items.
 */
package com.talrefen.train.mvp.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrefen.train.R;
import com.talrefen.train.mvp.model.entity.mine.StudyCenterCourseBean;
import com.talrefen.train.utils.PriceUtil;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.Locale;

/**
 * 已学课程的适配器
 */
public class StudyCenterCourseAdapter extends BaseQuickAdapter<StudyCenterCourseBean, BaseViewHolder> implements LoadMoreModule {
    public StudyCenterCourseAdapter() {
        super(R.layout.item_study_center_course);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyCenterCourseBean item) {
        holder.setText(R.id.tv_course_title, item.courseName);
        // Type 2 formats courseNum with the combination string; every other type formats num.
        holder.setText(R.id.tv_course_time,
                item.type == 2 ?
                        getContext().getString(R.string.combination_course_time_new, item.courseNum) :
                        getContext().getString(R.string.common_course_time, item.num)
        );
        // setVisible(false) makes the view invisible but keeps its space; setGone removes it from
        // the layout.
        holder.setVisible(R.id.tv_course_studied, item.learnPeopleCount > 0);
        // isFree == 1 shows the free label and hides the struck-through original price.
        if (item.isFree == 1) {
            holder.setText(R.id.tv_course_price, R.string.course_free);
            holder.setTextColorRes(R.id.tv_course_price, R.color.color_FF6310);
            holder.setGone(R.id.tv_course_original_price, true);
        } else {
            holder.setText(R.id.tv_course_price, String.format(Locale.CHINA, "￥%s", PriceUtil.formatTotal(item.price)));
            holder.setTextColorRes(R.id.tv_course_price, R.color.color_FF6310);
            // The original price is hidden when it is 0 or when PriceUtil.isOverLimitOfPrice
            // reports true for the price pair.
            holder.setGone(R.id.tv_course_original_price, item.originalPrice == 0 || PriceUtil.isOverLimitOfPrice(item.price, item.originalPrice));
            // The text is set even when the view is hidden, so the row stays filled.
            holder.setText(R.id.tv_course_original_price, "￥" + PriceUtil.formatTotal(item.originalPrice));
            ((TextView) holder.getView(R.id.tv_course_original_price)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // Progress above 0 shows the label, and 0 or less hides it while keeping its space.
        if (item.watchProcess > 0) {
            holder.setVisible(R.id.tv_course_watch_process, true);
        } else {
            holder.setVisible(R.id.tv_course_watch_process, false);
        }
        // %% prints a literal percent sign, so a progress of 45 reads 已学45%.
        holder.setText(R.id.tv_course_watch_process, String.format(Locale.CHINA, "已学%d%%", item.watchProcess));
        // If the cover is empty or null, the default drawable is set directly and no load is
        // started.
        if (!TextUtils.isEmpty(item.cover)) {
            ImageView imageView = holder.findView(R.id.iv_course);
            ArmsUtils.obtainAppComponentFromContext(getContext())
                    .imageLoader()
                    .loadImage(getContext(),
                            ImageConfigImpl.builder()
                                    .url(item.cover)
                                    .placeholder(R.drawable.ic_course_default)
                                    .isCenterCrop(true)
                                    .imageView(imageView)
                                    .build());
        } else {
            holder.setImageResource(R.id.iv_course, R.drawable.ic_course_default);
        }

        // The certificate icon shows only when hasCertificate is 1 and the type is not 2.
        holder.setGone(R.id.iv_cert, item.hasCertificate != 1 || item.type == 2);
        // The certificate text also shows when certificateNum is above 0, even if hasCertificate
        // is not 1.
        holder.setVisible(R.id.tv_cert, item.hasCertificate == 1 || item.certificateNum > 0);
        holder.setGone(R.id.tv_combination_course, item.type != 2);
        // Combination courses show a count in the certificate text, and other course types show
        // the plain certificate text.
        holder.setText(R.id.tv_cert, item.type == 2 ? getContext().getString(R.string.give_cert_num, item.certificateNum) : getContext().getString(R.string.give_cert));
    }
}
