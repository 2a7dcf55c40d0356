/*
 * Connects MyInfoActivity's layout to its fields and click handler. The constructor looks up each
 * required view, assigns the four view fields and attaches a debouncing listener to five views,
 * each forwarding to onViewClick, and keeps those views so they can be released later. unbind
 * clears the fields and listeners and may succeed only once per binding.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrefen.train.R;
import com.google.android.material.imageview.ShapeableImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  private View userCertView;

  private View llUserAvatarView;

  private View llUserCertView;

  private View llUserNameView;

  private View llUserAuthView;

  /**
   * The decor view is used as the root, so the activity's content must already be set or the
   * required lookups fail.
   */
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mNameTV'", TextView.class);
    target.mAuthTV = Utils.findRequiredViewAsType(source, R.id.tv_user_auth, "field 'mAuthTV'", TextView.class);
    target.mAvatarIV = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatarIV'", ShapeableImageView.class);
    // iv_user_cert is both a bound field and a click target, so one lookup serves both and its
    // view is cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_user_cert, "field 'mUserCertIV' and method 'onViewClick'");
    target.mUserCertIV = Utils.castView(view, R.id.iv_user_cert, "field 'mUserCertIV'", ImageView.class);
    userCertView = view;
    // Repeat clicks arriving before the first has been handled are dropped rather than calling
    // onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_avatar, "method 'onViewClick'");
    llUserAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_cert, "method 'onViewClick'");
    llUserCertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_name, "method 'onViewClick'");
    llUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_auth, "method 'onViewClick'");
    llUserAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
    target.mAuthTV = null;
    target.mAvatarIV = null;
    target.mUserCertIV = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    userCertView.setOnClickListener(null);
    userCertView = null;
    llUserAvatarView.setOnClickListener(null);
    llUserAvatarView = null;
    llUserCertView.setOnClickListener(null);
    llUserCertView = null;
    llUserNameView.setOnClickListener(null);
    llUserNameView = null;
    llUserAuthView.setOnClickListener(null);
    llUserAuthView = null;
  }
}
