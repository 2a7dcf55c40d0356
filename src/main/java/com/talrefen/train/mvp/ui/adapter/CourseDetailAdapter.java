/*
 * Multi-type node adapter for the course detail list. getItemType maps each node's class to one of
 * four type constants. The providers registered in the constructor render those nodes, and the
 * library chooses each provider by matching its item type.
 */
package com.talrefen.train.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.talrefen.train.mvp.model.entity.course.CatalogueNode;
import com.talrefen.train.mvp.model.entity.course.ChapterNode;
import com.talrefen.train.mvp.model.entity.course.CommentNode;
import com.talrefen.train.mvp.model.entity.course.CourseDetailNode;
import com.talrefen.train.mvp.ui.adapter.provider.CatalogueProvider;
import com.talrefen.train.mvp.ui.adapter.provider.ChapterProvider;
import com.talrefen.train.mvp.ui.adapter.provider.CommentNodeProvider;
import com.talrefen.train.mvp.ui.adapter.provider.DetailNodeProvider;

import java.util.List;

/**
 * @Description: 课程详情
 */
public class CourseDetailAdapter extends BaseNodeAdapter {


    /**
     * getItemType returns these numbers, and each registered provider must claim the matching one.
     */
    public static final int TYPE_DETAIL = 1;
    public static final int TYPE_MENU_CATALOGUE = 2;
    public static final int TYPE_MENU_CHAPTER = 3;
    public static final int TYPE_COMMENT = 4;

    public CourseDetailAdapter() {
        super();
        // One provider is registered for each node kind: detail, catalogue, chapter and comment.
        addNodeProvider(new DetailNodeProvider());
        addNodeProvider(new CatalogueProvider());
        addNodeProvider(new ChapterProvider());
        addNodeProvider(new CommentNodeProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode baseNode = data.get(position);
        if (baseNode instanceof CourseDetailNode) {
            return TYPE_DETAIL;
        } else if (baseNode instanceof CatalogueNode) {
            return TYPE_MENU_CATALOGUE;
        } else if (baseNode instanceof ChapterNode) {
            return TYPE_MENU_CHAPTER;
        } else if (baseNode instanceof CommentNode) {
            return TYPE_COMMENT;
        }
        // Any other node class gets -1, and no registered provider claims that type.
        return -1;
    }
}
