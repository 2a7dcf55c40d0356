/*
 * Renders comment rows of the course-detail list for TYPE_COMMENT, copying the commenter's name,
 * time, text and star rating from the CommentNode into item_comment.
 */
package com.talrefen.train.mvp.ui.adapter.provider;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrefen.train.R;
import com.talrefen.train.mvp.model.entity.course.CommentNode;
import com.talrefen.train.mvp.ui.adapter.CourseDetailAdapter;

/**
 * 评论节点
 */
public class CommentNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return CourseDetailAdapter.TYPE_COMMENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comment;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // The cast relies on the adapter giving this type only CommentNode items; any other node
        // would throw ClassCastException.
        CommentNode commentNode = (CommentNode) item;
        helper.setText(R.id.tv_comment_name, commentNode.getUserName());
        helper.setText(R.id.tv_comment_time, commentNode.getCreateTime());
        helper.setText(R.id.tv_comment_content, commentNode.getContent());
        AppCompatRatingBar ratingBar = helper.getView(R.id.rb_comment);
        // The star value is passed as the rating unchanged, with no scaling or rounding done here.
        ratingBar.setRating(commentNode.getStars());
    }
}
