/*
 * Binds the login tab layout and the ViewPager2 of a LoginActivity by id, and clears both on
 * unbind; with the one-argument constructor, the views are looked up in the activity's decor view.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrefen.train.R;
import com.google.android.material.tabs.TabLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.mLoginModeTB = Utils.findRequiredViewAsType(source, R.id.tl_login_mode, "field 'mLoginModeTB'", TabLayout.class);
    target.mLoginTabVP = Utils.findRequiredViewAsType(source, R.id.vp_tab_login, "field 'mLoginTabVP'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of clearing a target that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginModeTB = null;
    target.mLoginTabVP = null;
  }
}
