/*
 * Adds spacing around RecyclerView items, with the mode constant passed in choosing which sides of
 * outRect get space. The space is given in dp and turned into pixels by DisplayUtil.dip2px with
 * the application context. Several modes give edge items the full space and inner sides half, so
 * two neighbouring halves add up to one full gap.
 */
package com.talrefen.train.mvp.ui.home.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrefen.train.app.TrainApplication;
import com.talrefen.train.utils.DisplayUtil;

/**
 * RecyclerView的ItemDecoration设置类
 */

public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 水平
     */
    public final static int HOR = 3;
    public final static int HOR_LEFT_RIGHT = 7;
    public final static int VER_TWO_ITEM = 8;
    public final static int VER_TWO_COLUMNS = 9;
    public final static int VER_BOTTOM =10;


    /**
     * 垂直
     */
    public final static int VER = 2;

    /**
     * 全屏
     */
    public final static int ALL = 1;
    /**
     * 不要顶部
     */
    public final static int NO_TOP = 4;

    /**
     * 顶部和左侧
     */
    public final static int TOP_VER = 5;


    /**
     * 全屏
     */
    public final static int ALL_HOR = 6;

    /**
     * Halved with integer division in several modes, so 12 gives 6 dp while an odd value such as 5
     * gives 2.
     */
    private int space;//单位dp
    /**
     * One of the mode constants above; any other value leaves outRect unchanged, so no spacing is
     * added.
     */
    private int orientation;

    public RecyclerViewSpacesItemDecoration(int space, int orientation) {
        this.space = space;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each branch sets only some sides, and the sides it leaves alone keep the values outRect
        // came in with.
        if (orientation == HOR) {
            outRect.left = DisplayUtil.dip2px(TrainApplication.getContext(), space);
        } else if (orientation == VER) {
            // Adds a top gap to every item except the first, so spacing appears only between
            // items.
            if (parent.getChildLayoutPosition(view) != 0) {
                outRect.top = DisplayUtil.dip2px(TrainApplication.getContext(), space);
            } else {
                outRect.top = 0;
            }
        } else if (orientation == ALL) {
            outRect.left = DisplayUtil.dip2px(TrainApplication.getContext(), space);
            outRect.right = DisplayUtil.dip2px(TrainApplication.getContext(), space);
            outRect.bottom = DisplayUtil.dip2px(TrainApplication.getContext(), space);
            outRect.top = DisplayUtil.dip2px(TrainApplication.getContext(), space);
        } else if (orientation == NO_TOP) {
            outRect.left = DisplayUtil.dip2px(TrainApplication.getContext(), space);
            outRect.right = DisplayUtil.dip2px(TrainApplication.getContext(), space);
            outRect.bottom = DisplayUtil.dip2px(TrainApplication.getContext(), space);
        } else if (orientation == TOP_VER) {
            outRect.top = DisplayUtil.dip2px(TrainApplication.getContext(), space);
            outRect.left = DisplayUtil.dip2px(TrainApplication.getContext(), space);
        } else if (orientation == ALL_HOR) {
            // First item: full left, half right. Last: half left, full right. Middle: half each
            // side. With 12 dp the outer edges get 12 and each gap between items gets 6+6=12.
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.left = DisplayUtil.dip2px(TrainApplication.getContext(), space);
                outRect.right = DisplayUtil.dip2px(TrainApplication.getContext(), space / 2);
            } else if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.left = DisplayUtil.dip2px(TrainApplication.getContext(), space / 2);
                outRect.right = DisplayUtil.dip2px(TrainApplication.getContext(), space);
            } else {
                outRect.left = DisplayUtil.dip2px(TrainApplication.getContext(), space / 2);
                outRect.right = DisplayUtil.dip2px(TrainApplication.getContext(), space / 2);
            }
            outRect.bottom = DisplayUtil.dip2px(TrainApplication.getContext(), space / 2);
            outRect.top = DisplayUtil.dip2px(TrainApplication.getContext(), space / 2);
        } else if (orientation == HOR_LEFT_RIGHT) {
            outRect.left = DisplayUtil.dip2px(TrainApplication.getContext(), space);
            outRect.right = DisplayUtil.dip2px(TrainApplication.getContext(), space);
        } else if (orientation == VER_TWO_ITEM) {
            outRect.left = DisplayUtil.dip2px(TrainApplication.getContext(), space);
            outRect.right = DisplayUtil.dip2px(TrainApplication.getContext(), space);
            // First item: half top and half bottom; last: half top and full bottom; middle items:
            // half bottom with no top, so stacked items are separated by half the space.
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = DisplayUtil.dip2px(TrainApplication.getContext(), space/2);
                outRect.bottom = DisplayUtil.dip2px(TrainApplication.getContext(), space/2);
            }else if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.top = DisplayUtil.dip2px(TrainApplication.getContext(), space/2);
                outRect.bottom = DisplayUtil.dip2px(TrainApplication.getContext(), space);
            }else {
                outRect.bottom = DisplayUtil.dip2px(TrainApplication.getContext(), space/2);
            }
        } else if (orientation == VER_TWO_COLUMNS) {
            // Even positions are taken as the left column, which holds when the grid has two spans
            // and each item takes one span. With 12 dp the outer edges get 12 and the centre gap
            // 6+6=12.
            if ((parent.getChildLayoutPosition(view) % 2 == 0)) {
                outRect.left = DisplayUtil.dip2px(TrainApplication.getContext(), space);
                outRect.right = DisplayUtil.dip2px(TrainApplication.getContext(), space/2);
            }else {
                outRect.left = DisplayUtil.dip2px(TrainApplication.getContext(), space/2);
                outRect.right = DisplayUtil.dip2px(TrainApplication.getContext(), space);
            }
            outRect.top = DisplayUtil.dip2px(TrainApplication.getContext(), space/2);
            outRect.bottom = DisplayUtil.dip2px(TrainApplication.getContext(), space/2);
        }  else if (orientation == VER_BOTTOM) {
            outRect.bottom = DisplayUtil.dip2px(TrainApplication.getContext(), space);
        }
    }
}
