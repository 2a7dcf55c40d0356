/*
 * Node provider that the course-detail list picks for rows of item type
 * CourseDetailAdapter.TYPE_MENU_CATALOGUE; it inflates item_catalogue_node and shows the catalogue
 * node's title.
 */
package com.talrefen.train.mvp.ui.adapter.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrefen.train.R;
import com.talrefen.train.mvp.model.entity.course.CatalogueNode;
import com.talrefen.train.mvp.ui.adapter.CourseDetailAdapter;

/**
 * 目录节点
 */
public class CatalogueProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return CourseDetailAdapter.TYPE_MENU_CATALOGUE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_catalogue_node;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // The cast relies on the adapter routing only CatalogueNode items to this type; any other
        // node would throw ClassCastException.
        helper.setText(R.id.tv_node_title, ((CatalogueNode) item).getTitle());
    }
}
