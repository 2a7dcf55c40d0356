/*
 * Top-level node of a two-level catalogue tree for the BaseRecyclerViewAdapterHelper node adapter.
 * It is a titled group whose children are the node list given at construction.
 */
package com.talrefen.train.mvp.model.entity.course;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * <p>描述：目录的节点</p>
 */
public class CatalogueNode extends BaseNode {
    private String title;
    private List<BaseNode> chapterNode;

    public CatalogueNode(String title, List<BaseNode> chapterNode) {
        this.title = title;
        this.chapterNode = chapterNode;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returns the stored list itself, so later changes to the caller's list show up in the
        // tree.
        return chapterNode;
    }

}
