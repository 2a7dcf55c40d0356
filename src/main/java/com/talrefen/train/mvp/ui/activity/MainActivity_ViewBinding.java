/*
 * Binds MainActivity's tab layout field to the view with id common_tab_layout in the given root,
 * which defaults to the window's decor view. unbind sets the field back to null and throws if it
 * is called a second time.
 */
package com.talrefen.train.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.talrefen.train.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a CommonTabLayout.
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'commonTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTabLayout = null;
  }
}
