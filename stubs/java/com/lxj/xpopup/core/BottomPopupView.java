// Stand-in for XPopup (not served by any registry): written from this app's callers.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/** A sheet across the bottom of the screen showing the layout of getImplLayoutId(). */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View createPopupContent() {
        View content = super.createPopupContent();
        content.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        return content;
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.BOTTOM;
    }
}
