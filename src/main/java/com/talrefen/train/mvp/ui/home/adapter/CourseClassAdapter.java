/*
 * Binds horizontal course cards in a BaseQuickAdapter list: convert fills in the title, cover,
 * price and learner count for each CommonCourseBean. The protected constructor lets a subclass
 * reuse the same binding with another layout. By default, tapping an item opens the course detail
 * for the tapped position. Holders are recycled, so each branch of convert sets the price colour,
 * text, background and original-price visibility, and nothing carries over from a card bound
 * earlier.
 */
package com.talrefen.train.mvp.ui.home.adapter;

import android.graphics.Paint;
import android.view.View;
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
 * 首页课程横向卡片（精选好课、限时特价、组合课、考证专区、免费体验、专业提升）。
 * A tap opens the course detail; a caller may replace that with its own item click listener.
 */
public class CourseClassAdapter extends BaseQuickAdapter<CommonCourseBean, BaseViewHolder> {

    public CourseClassAdapter(List<CommonCourseBean> data) {
        this(R.layout.item_course_class_layout, data);
    }

    protected CourseClassAdapter(int layoutResId, List<CommonCourseBean> data) {
        super(layoutResId, data);
        // Set in the constructor, so a caller that later calls setOnItemClickListener replaces it.
        // getData().get(position) reads the list at tap time, so it follows data changes.
        setOnItemClickListener((adapter, view, position) ->
                CourseDetailActivity.startActivity(view.getContext(), getData().get(position).getCourseId()));
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull CommonCourseBean item) {
        holder.setText(R.id.tv_course_title, item.getCourseName());
        GlideUtils.loadImageWithPlaceHolder(getContext(), item.getCover(), holder.getView(R.id.iv_course), R.drawable.ic_course_default);
        // Only isFree equal to 1 is free; any other value takes the paid branch.
        if (item.getIsFree() == 1) {
            //免费
            holder.setTextColor(R.id.tv_course_price, ContextCompat.getColor(getContext(), R.color.home_white_color_one));
            holder.setText(R.id.tv_course_price, "免费");
            holder.getView(R.id.tv_course_price).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.home_hot_ranking_hottest_bg));
            holder.setGone(R.id.tv_course_original_price, true);
        } else {
            //收费
            holder.setTextColor(R.id.tv_course_price, ContextCompat.getColor(getContext(), R.color.color_FF6310));
            holder.setText(R.id.tv_course_price, "￥" + PriceUtil.formatTotal(item.getPrice()));
            holder.getView(R.id.tv_course_price).setBackground(null);
            // An originalPrice of 0 hides the original-price view. Any other value shows it,
            // formatted with PriceUtil.formatTotal and struck through, next to the current price.
            if (item.getOriginalPrice() != 0) {
                holder.setGone(R.id.tv_course_original_price, false);
                holder.setText(R.id.tv_course_original_price, "￥" + PriceUtil.formatTotal(item.getOriginalPrice()));
                TextView tvOriginalPrice = holder.getView(R.id.tv_course_original_price);
                // The OR keeps the TextView's other paint flags and adds only the strike-through.
                tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.setGone(R.id.tv_course_original_price, true);
            }
        }
        holder.setText(R.id.tv_course_studied, item.getLearnPeopleCount() + "人学习");
        View combination = holder.getViewOrNull(R.id.tv_combination_course); // not in every card layout
        // Type 2 shows the combination tag and every other type hides it, so a recycled card does
        // not keep the tag.
        if (combination != null) combination.setVisibility(item.getType() == 2 ? View.VISIBLE : View.GONE);
    }
}
