/*
 * Binds each course comment bean to one list row. It sets the user name, time and content text,
 * sets the star rating and loads a circular avatar through GlideUtils, using the context passed to
 * the constructor. LoadMoreModule enables the adapter library's paging footer.
 */
package com.talrefen.train.mvp.ui.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrefen.train.R;
import com.talrefen.train.mvp.model.entity.course.CourseCommentBean;
import com.talrefen.train.utils.GlideUtils;

/**
 * @Description: 课程评价 适配器
 */
public class CourseCommentAdapter extends BaseQuickAdapter<CourseCommentBean, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 默认构造 方法
     *
     * @param ctx 上下文对象
     */
    public CourseCommentAdapter(Context ctx) {
        // The row layout is item_comment.
        super(R.layout.item_comment);
        mContext = ctx;
    }

    /**
     * 默认构造 方法
     *
     * @param ctx      上下文
     * @param layoutId 加载 的layout
     */
    public CourseCommentAdapter(Context ctx, int layoutId) {
        // Any layout given here must contain every view id that convert looks up.
        super(layoutId);
        mContext = ctx;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseCommentBean courseCommentBean) {
        baseViewHolder.setText(R.id.tv_comment_name, courseCommentBean.userName);
        baseViewHolder.setText(R.id.tv_comment_time, courseCommentBean.createTime);
        baseViewHolder.setText(R.id.tv_comment_content, courseCommentBean.content);
        AppCompatRatingBar ratingBar = baseViewHolder.getView(R.id.rb_comment);
        // stars goes straight into the rating bar, which limits the value to its own star count.
        ratingBar.setRating(courseCommentBean.stars);
        // The stored context is used here because GlideUtils requires one.
        GlideUtils.loadCircleImage(mContext, courseCommentBean.headImageUrl,
                baseViewHolder.getView(R.id.iv_item_comment));
    }
}
