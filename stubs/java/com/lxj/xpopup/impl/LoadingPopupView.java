// Stand-in for XPopup (not served by any registry): written from this app's callers.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * A spinner with a title. bindLayout(id) replaces the built-in look by a layout of the app; the
 * title then goes into its TextView with id tv_title, or else its first TextView.
 */
public class LoadingPopupView extends CenterPopupView {
    private final CharSequence title;
    private int bindLayoutId;

    public LoadingPopupView(@NonNull Context context, CharSequence title) {
        super(context);
        this.title = title;
    }

    /** Must come before the first show(). */
    public LoadingPopupView bindLayout(int layoutId) {
        this.bindLayoutId = layoutId;
        return this;
    }

    @Override
    protected View createPopupContent() {
        View content;
        if (bindLayoutId != 0) {
            content = LayoutInflater.from(getContext()).inflate(bindLayoutId, this, false);
        } else {
            // In the stub the default look is built in code: a ProgressBar over a white title on a
            // rounded dark box, padded 20dp (60 px at density 3, with corners of radius 30 px).
            // XPopup itself inflates a loading layout from its own resources instead.
            int pad = (int) (20 * getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(pad, pad, pad, pad);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(pad / 2f);
            layout.setBackground(background);
            layout.addView(new ProgressBar(getContext()));
            TextView titleView = new TextView(getContext());
            titleView.setTextColor(Color.WHITE);
            titleView.setPadding(0, pad / 2, 0, 0);
            layout.addView(titleView);
            layout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            content = layout;
        }
        int titleId = getResources().getIdentifier("tv_title", "id", getContext().getPackageName());
        View titleView = titleId != 0 ? content.findViewById(titleId) : null;
        if (!(titleView instanceof TextView)) titleView = firstTextView(content);
        if (titleView != null) {
            ((TextView) titleView).setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
        return content;
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
