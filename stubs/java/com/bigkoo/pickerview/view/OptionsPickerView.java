// Stand-in for Android-PickerView (not served by any registry): written from this app's callers.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet over the activity (added to its decor view on a dimmed overlay): a bar with 取消,
 * the title and 确定, under it the options, one row each. Tapping a row chooses it (shown bold on
 * grey); 确定 closes the sheet and calls the listener with the chosen index; 取消, Back or a tap
 * outside the sheet closes it without a call.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private final FrameLayout overlay;
    private final LinearLayout optionList;
    private final TextView submitView;
    private final List<T> options = new ArrayList<>();
    private int selected;
    private OnBackPressedCallback backCallback;

    /**
     * Unlike the library's picker, which shows scrolling wheels and can link up to three levels,
     * this stub lays out a plain scrolling list of tappable rows for one level only.
     */
    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        this.selected = builder.selectOption;
        Context context = builder.context;

        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x80000000);
        overlay.setOnClickListener(v -> dismiss());

        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        sheet.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancelView = barText("取消", builder.cancelColor);
        cancelView.setOnClickListener(v -> dismiss());
        TextView titleView = barText(builder.title, Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        submitView = barText("确定", builder.submitColor);
        submitView.setOnClickListener(v -> {
            dismiss();
            if (selected >= 0 && selected < options.size()) {
                // options2 and options3 are always 0 here, since the stub has no second or third
                // level.
                builder.listener.onOptionsSelect(selected, 0, 0, v);
            }
        });
        bar.addView(cancelView);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submitView);
        sheet.addView(bar);

        optionList = new LinearLayout(context);
        optionList.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(optionList);
        sheet.addView(scrollView);

        overlay.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** The options, shown by their toString(). */
    public void setPicker(List<T> optionsItems) {
        // Only the one-level setPicker exists here, while the library also takes second and third
        // lists; rows show String.valueOf of each item, where the library uses getPickerViewText
        // for items implementing IPickerViewData.
        options.clear();
        options.addAll(optionsItems);
        optionList.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            final int index = i;
            TextView row = new TextView(builder.context);
            row.setText(String.valueOf(options.get(i)));
            row.setTextSize(17);
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, dp(12), 0, dp(12));
            row.setOnClickListener(v -> select(index));
            optionList.addView(row);
        }
        select(selected);
    }

    public void show() {
        if (isShowing()) return;
        Activity activity = findActivity(builder.context);
        if (activity == null) throw new IllegalStateException("the picker needs an Activity context");
        ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
    }

    public void dismiss() {
        if (!isShowing()) return;
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
    }

    public boolean isShowing() {
        return overlay.getParent() != null;
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < optionList.getChildCount(); i++) {
            TextView row = (TextView) optionList.getChildAt(i);
            boolean chosen = i == index;
            row.setTypeface(chosen ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            row.setTextColor(chosen ? Color.BLACK : 0xFF999999);
            row.setBackgroundColor(chosen ? 0xFFE8E8E8 : Color.TRANSPARENT);
        }
    }

    private TextView barText(String text, int color) {
        TextView view = new TextView(builder.context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(color);
        view.setPadding(dp(16), dp(12), dp(16), dp(12));
        return view;
    }

    private int dp(int value) {
        return (int) (value * builder.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
