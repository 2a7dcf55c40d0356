/*
 * Butter Knife binding for HomeFragment. The constructor assigns the tab layout and the pager, and
 * routes clicks on the search view to onViewClicked. unbind clears both fields and the click
 * listener.
 */
package com.talrefen.train.mvp.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrefen.train.R;
import com.talrefen.train.mvp.ui.home.view.SlidingTabLayout2;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View searchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.homeSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.home_sliding_tab_layout, "field 'homeSlidingTabLayout'", SlidingTabLayout2.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    // The description string names the method, so a missing tv_search view fails binding with that
    // name in the message.
    searchView = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    // A debouncing listener drops rapid repeated clicks, so one tap opens SearchActivity only
    // once.
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSlidingTabLayout = null;
    target.viewPager = null;

    // Removing the listener stops the search view from holding the fragment through the anonymous
    // class.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
