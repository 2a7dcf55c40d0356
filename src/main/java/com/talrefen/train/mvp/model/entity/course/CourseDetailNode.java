package com.talrefen.train.mvp.model.entity.course;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * <p>描述：课程介绍详情图片的节点</p>
 * One node per detail image: CourseBean.detailUrl is a comma-separated list, and each node holds
 * one of its URLs.
 */
public class CourseDetailNode extends BaseNode {
    private String detailUrl;

    public CourseDetailNode(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
