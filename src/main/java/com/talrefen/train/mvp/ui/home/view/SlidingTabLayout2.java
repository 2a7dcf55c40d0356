/*
 * A HorizontalScrollView that holds one LinearLayout of TextView tabs and draws a rounded
 * indicator under them for a ViewPager2. setViewPager must run first: it installs a
 * FragmentStateAdapter, registers the page callback and builds the tabs. notifyDataSetChanged,
 * setCurrentTab and tab clicks all use mViewPager without a null check. During a swipe,
 * onPageScrolled stores the page and fraction in mCurrentTab and mCurrentPositionOffset, and
 * scrollToCurrentTab and onDraw both read these to place the strip and the indicator between two
 * tabs.
 */
package com.talrefen.train.mvp.ui.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talrefen.train.R;

import java.util.ArrayList;

/**
 * A scrollable strip of text tabs for a ViewPager2, with an indicator line under the current tab.
 * setViewPager puts the pages on the ViewPager2 and builds one tab per title; tapping a tab shows
 * its page (onTabSelect), tapping the current tab again calls onTabReselect, and page changes
 * move the indicator and keep the current tab in view.
 */
public class SlidingTabLayout2 extends HorizontalScrollView {

    /**
     * The only child of the scroll view. A tab's index equals its child index, which onTabClick
     * relies on through indexOfChild.
     */
    private final LinearLayout mTabsContainer;
    private ViewPager2 mViewPager;
    private String[] mTitles;
    private OnTabSelectListener mListener;

    /**
     * The tab the indicator starts from. During a swipe this is the page reported by
     * onPageScrolled, not necessarily the selected one.
     */
    private int mCurrentTab;
    /**
     * Fraction from 0 to 1 of the way toward tab mCurrentTab + 1, and 0 when not between tabs.
     */
    private float mCurrentPositionOffset;

    /**
     * Kept in px; setTabPadding converts from dp, which is why this field is not final.
     */
    private float mTabPadding;
    /**
     * Applied in sp by styleTab: 15 for unselected tabs and 17 for the selected one.
     */
    private final float mTextSize;
    private final float mTextSelectSize;
    private final int mTextSelectColor;
    private final int mTextUnselectColor;

    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mIndicatorWidth;
    private final float mIndicatorHeight;

    /**
     * Registered on one pager at a time, because setViewPager unregisters it from the previous
     * pager before registering it on the new one.
     */
    private final ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mCurrentTab = position;
            mCurrentPositionOffset = positionOffset;
            // Recomputed on every scroll frame so the strip follows the finger; invalidate
            // repaints the indicator at the new offset.
            scrollToCurrentTab();
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Restyles the tabs for the settled page, but leaves mCurrentTab to onPageScrolled.
            updateTabSelection(position);
        }
    };

    public SlidingTabLayout2(Context context) {
        this(context, null);
    }

    public SlidingTabLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        // A ViewGroup skips onDraw unless this is false, and the indicator would never be painted.
        setWillNotDraw(false);
        setClipChildren(false);
        setClipToPadding(false);
        setHorizontalScrollBarEnabled(false);

        mTabsContainer = new LinearLayout(context);
        // WRAP_CONTENT width lets the row grow past the view so it can scroll, while
        // setFillViewport(true) stretches a shorter row to the viewport width.
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mTabPadding = dp2px(10);
        mTextSize = 15;
        mTextSelectSize = 17;
        mTextSelectColor = ContextCompat.getColor(context, R.color.colorPrimary);
        mTextUnselectColor = ContextCompat.getColor(context, R.color.home_black_color_one);
        mIndicatorWidth = dp2px(16);
        mIndicatorHeight = dp2px(3);
        mIndicatorPaint.setColor(mTextSelectColor);
    }

    /**
     * Left and right padding of every tab, in dp.
     */
    public void setTabPadding(float tabPadding) {
        // Applied to existing tabs at once; tabs built later get it from updateTabStyles.
        this.mTabPadding = dp2px(tabPadding);
        updateTabStyles();
    }

    /**
     * Puts the fragments on the ViewPager2 (one page per title) and builds the tabs. Calling it
     * again replaces the pages and the tabs.
     */
    public void setViewPager(ViewPager2 vp, String[] titles, FragmentActivity fa, ArrayList<Fragment> fragments) {
        // Every check runs before any state changes, so a rejected call leaves the previous pager
        // and tabs in place. For example, 3 titles with 4 fragments throws.
        if (vp == null) {
            throw new IllegalStateException("ViewPager can not be NULL !");
        }
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be EMPTY !");
        }
        if (titles.length != fragments.size()) {
            throw new IllegalStateException("Titles length must be the same as the page count !");
        }
        // Detaches the callback from the old pager so a replaced pager no longer moves this strip.
        if (mViewPager != null) {
            mViewPager.unregisterOnPageChangeCallback(mPageChangeCallback);
        }
        mViewPager = vp;
        mTitles = titles;
        mViewPager.setAdapter(new TabFragmentAdapter(fa, fragments));
        mViewPager.registerOnPageChangeCallback(mPageChangeCallback);
        // Runs after setAdapter so that getCurrentItem in notifyDataSetChanged reads the new
        // adapter's item.
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs from the titles.
     */
    public void notifyDataSetChanged() {
        // Removing the old tabs drops their click listeners, and the indices start again at 0.
        mTabsContainer.removeAllViews();
        for (int i = 0; i < mTitles.length; i++) {
            TextView tabView = new TextView(getContext());
            tabView.setGravity(Gravity.CENTER);
            tabView.setSingleLine(true);
            tabView.setText(mTitles[i]);
            tabView.setOnClickListener(this::onTabClick);
            mTabsContainer.addView(tabView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Clamped so the pager item cannot point past the last tab; for example, item 5 with 3
        // titles gives 2.
        mCurrentTab = Math.min(mViewPager.getCurrentItem(), mTitles.length - 1);
        mCurrentPositionOffset = 0;
        updateTabStyles();
    }

    private void onTabClick(View view) {
        int position = mTabsContainer.indexOfChild(view);
        // A view no longer in the container, such as one removed by a rebuild, gives -1 and is
        // ignored.
        if (position < 0) {
            return;
        }
        // Restyling and scrolling come from the page callback, not from here. onTabSelect fires
        // only when the page actually changes; otherwise onTabReselect fires.
        if (mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position);
            if (mListener != null) {
                mListener.onTabSelect(position);
            }
        } else if (mListener != null) {
            mListener.onTabReselect(position);
        }
    }

    /**
     * Styles and scrolls at once rather than waiting for onPageSelected, and calls no listener.
     * Needs setViewPager to have run.
     */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        mCurrentPositionOffset = 0;
        mViewPager.setCurrentItem(currentTab);
        updateTabSelection(currentTab);
    }

    public int getCurrentTab() {
        // Before setViewPager, this falls back to the stored index.
        return mViewPager == null ? mCurrentTab : mViewPager.getCurrentItem();
    }

    public int getTabCount() {
        return mTabsContainer.getChildCount();
    }

    public TextView getTitleView(int tab) {
        // getChildAt returns null for an index outside the tabs. Only TextViews are ever added to
        // the container, so the cast holds.
        return (TextView) mTabsContainer.getChildAt(tab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.mListener = listener;
    }

    private void updateTabStyles() {
        // Falls back to mCurrentTab when there is no pager, so setTabPadding still works before
        // setViewPager.
        int selected = mViewPager == null ? mCurrentTab : mViewPager.getCurrentItem();
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tabView = (TextView) mTabsContainer.getChildAt(i);
            tabView.setPadding((int) mTabPadding, 0, (int) mTabPadding, 0);
            styleTab(tabView, i == selected);
        }
        invalidate();
    }

    /**
     * Styles by the given position only. The scroll below uses whatever mCurrentTab was last
     * stored by onPageScrolled or setCurrentTab.
     */
    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            styleTab((TextView) mTabsContainer.getChildAt(i), i == position);
        }
        scrollToCurrentTab();
        invalidate();
    }

    private void styleTab(TextView tabView, boolean isSelect) {
        tabView.setSelected(isSelect);
        tabView.setTextColor(isSelect ? mTextSelectColor : mTextUnselectColor);
        // Changing the text size changes tab widths, so the centres that scrollToCurrentTab and
        // onDraw read can move after the selection changes.
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelect ? mTextSelectSize : mTextSize);
        tabView.setTypeface(isSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * Scrolls the strip so that the current tab (moving with the page offset) sits in the middle.
     */
    private void scrollToCurrentTab() {
        View currentTab = mTabsContainer.getChildAt(mCurrentTab);
        // Width is 0 before the first layout; onSizeChanged retries once the view has a size.
        if (currentTab == null || getWidth() == 0) {
            return;
        }
        float tabCenter = currentTab.getLeft() + currentTab.getWidth() / 2f;
        View nextTab = mTabsContainer.getChildAt(mCurrentTab + 1);
        if (nextTab != null && mCurrentPositionOffset > 0) {
            float nextCenter = nextTab.getLeft() + nextTab.getWidth() / 2f;
            // Example: centre 100, next centre 200 and offset 0.25 give 125.
            tabCenter += (nextCenter - tabCenter) * mCurrentPositionOffset;
        }
        // Example: a centre of 125 in a 400 px wide view gives scrollTo(-75), which
        // HorizontalScrollView clamps to 0.
        scrollTo((int) (tabCenter - getWidth() / 2f), 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted so the scroll runs after layout has given the tabs their positions.
        post(this::scrollToCurrentTab);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View currentTab = mTabsContainer.getChildAt(mCurrentTab);
        // Skipped in the layout editor, and when there is no tab at mCurrentTab.
        if (isInEditMode() || currentTab == null) {
            return;
        }
        float center = currentTab.getLeft() + currentTab.getWidth() / 2f;
        View nextTab = mTabsContainer.getChildAt(mCurrentTab + 1);
        if (nextTab != null && mCurrentPositionOffset > 0) {
            float nextCenter = nextTab.getLeft() + nextTab.getWidth() / 2f;
            center += (nextCenter - center) * mCurrentPositionOffset;
        }
        // The indicator sits on the bottom edge above the padding, in the same content coordinates
        // as the tabs' getLeft, so it scrolls with the strip.
        float bottom = getHeight() - getPaddingBottom();
        // A corner radius of half the height gives the 16 by 3 dp bar rounded ends.
        canvas.drawRoundRect(center - mIndicatorWidth / 2, bottom - mIndicatorHeight,
                center + mIndicatorWidth / 2, bottom, mIndicatorHeight / 2, mIndicatorHeight / 2, mIndicatorPaint);
    }

    private float dp2px(float dp) {
        // Converts dp to px with the display density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * One page per fragment, in the order given.
     */
    private static class TabFragmentAdapter extends FragmentStateAdapter {
        private final ArrayList<Fragment> fragments;

        TabFragmentAdapter(FragmentActivity fa, ArrayList<Fragment> fragments) {
            super(fa);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Page i is the fragment at index i of the list given to setViewPager.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }
}
