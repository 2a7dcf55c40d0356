/*
 * Connects SettingsActivity's layout to its fields and its click handler. The constructor looks up
 * the two text views and the five clickable rows by id, and unbind later undoes every link. Each
 * row gets a debouncing listener that forwards the clicked view to onViewClick, which switches on
 * the view's id. The row views are kept in fields so that unbind can detach their listeners.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrefen.train.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View llSettingAccountView;
  private View llCacheView;
  private View llMyAboutUsView;
  private View llVersionView;
  private View btnLogoutView;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // With no explicit root given, the lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so a layout
    // without one of these ids fails at bind time rather than at first use.
    target.mCacheNumTV = Utils.findRequiredViewAsType(source, R.id.tv_cache_num, "field 'mCacheNumTV'", TextView.class);
    target.mVersionTV = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mVersionTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_setting_account, "method 'onViewClick'");
    llSettingAccountView = view;
    // The debouncing listener drops a rapid second click; this comes on top of the ClickUtil
    // checks that the activity makes for two of the rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cache, "method 'onViewClick'");
    llCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_about_us, "method 'onViewClick'");
    llMyAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'onViewClick'");
    llVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClick'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws instead of dereferencing row fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCacheNumTV = null;
    target.mVersionTV = null;

    // Removing the listeners stops the views from holding references back to the activity.
    llSettingAccountView.setOnClickListener(null);
    llSettingAccountView = null;
    llCacheView.setOnClickListener(null);
    llCacheView = null;
    llMyAboutUsView.setOnClickListener(null);
    llMyAboutUsView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
