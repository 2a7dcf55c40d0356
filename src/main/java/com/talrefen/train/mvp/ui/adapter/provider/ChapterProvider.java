/*
 * Renders chapter rows of the course-detail list for TYPE_MENU_CHAPTER, showing the title, the
 * learned percentage, a trial badge and a last-watched marker from the ChapterNode.
 */
package com.talrefen.train.mvp.ui.adapter.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrefen.train.R;
import com.talrefen.train.mvp.model.entity.course.ChapterNode;
import com.talrefen.train.mvp.ui.adapter.CourseDetailAdapter;

import java.util.Locale;

/**
 * 章节节点
 */
public class ChapterProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Type 3 selects this provider for chapter rows.
        return CourseDetailAdapter.TYPE_MENU_CHAPTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chapter_node;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        ChapterNode chapterNode = (ChapterNode) item;
        helper.setText(R.id.tv_node_title, chapterNode.getTitle());
        // %% prints a literal percent sign, so a learnProcess of 35 shows 已学35%.
        helper.setText(R.id.tv_node_progress, String.format(Locale.CHINA, "已学%d%%",
                chapterNode.getLearnProcess()));
        // setVisible(false) makes the badge INVISIBLE and keeps its space, unlike setGone on the
        // next line, which removes the marker from layout.
        helper.setVisible(R.id.tv_node_free, chapterNode.getTrialable() == 1 && !chapterNode.isFree()); // 可试听且非免费时显示
        // The marker is removed unless this chapter is the last one watched.
        helper.setGone(R.id.tv_node_last_watch, !chapterNode.isLastWatch());
    }
}
