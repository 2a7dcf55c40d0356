/*
 * Holds one course comment as a leaf row for a node-based list adapter. It is built either from
 * the five values or copied from a CourseCommentBean.
 */
package com.talrefen.train.mvp.model.entity.course;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * <p>描述：评论的节点</p>
 */
public class CommentNode extends BaseNode {
    private String userName;
    private String headImageUrl;
    private int stars;
    private String content;
    private String createTime;

    public CommentNode(String userName, String headImageUrl, int stars, String content, String createTime) {
        this.userName = userName;
        this.headImageUrl = headImageUrl;
        this.stars = stars;
        this.content = content;
        this.createTime = createTime;
    }

    /**
     * bean must not be null, because its fields are read directly.
     */
    public CommentNode(CourseCommentBean bean) {
        this(bean.userName, bean.headImageUrl, bean.stars, bean.content, bean.createTime);
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public int getStars() {
        return stars;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
