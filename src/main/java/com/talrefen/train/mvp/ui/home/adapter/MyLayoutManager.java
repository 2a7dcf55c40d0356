package com.talrefen.train.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout manager for tag lists (hot keywords, search history, filter chips). In HORIZONTAL
 * orientation the items are placed left to right and wrap to a new line when the next one does
 * not fit; in VERTICAL orientation each item takes its own line. The lines scroll vertically when
 * they are taller than the RecyclerView, and a wrap_content RecyclerView takes the height of all
 * lines.
 */
public class MyLayoutManager extends RecyclerView.LayoutManager {

    private int orientation = RecyclerView.HORIZONTAL;
    /**
     * How far the lines are scrolled up, in px.
     */
    private int verticalOffset;
    /**
     * Height of all lines including the paddings, in px.
     */
    private int totalHeight;

    /**
     * The context argument is not stored.
     */
    public MyLayoutManager(Context context) {
    }

    public void setOrientation(int orientation) {
        if (this.orientation != orientation) {
            this.orientation = orientation;
            requestLayout();
        }
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            verticalOffset = 0;
            totalHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        // Without a known width (e.g. while measuring unbounded) nothing wraps.
        boolean canWrap = right > left;
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            boolean newLine = x > left
                    && (orientation == RecyclerView.VERTICAL || (canWrap && x + width > right));
            if (newLine) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + width, y + height);
            x += width;
            lineHeight = Math.max(lineHeight, height);
        }
        totalHeight = y + lineHeight + getPaddingBottom();
        // Keep the previous scroll position where it is still possible, e.g. after a data change.
        verticalOffset = Math.max(0, Math.min(verticalOffset, getMaxOffset()));
        offsetChildrenVertical(-verticalOffset);
    }

    private int getMaxOffset() {
        return Math.max(0, totalHeight - getHeight());
    }

    @Override
    public boolean canScrollVertically() {
        return totalHeight > getHeight();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = Math.max(-verticalOffset, Math.min(dy, getMaxOffset() - verticalOffset));
        if (consumed != 0) {
            verticalOffset += consumed;
            offsetChildrenVertical(-consumed);
        }
        return consumed;
    }
}
