/*
 * Looks up every view the verification screen uses by id, stores each in the activity field of the
 * same name, and routes clicks on five views to the activity's onViewClick with the clicked view.
 * The two photo frames get a listener but no field. Each clickable view is also kept here so that
 * unbind can remove its listener and then clear all the fields it filled.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrefen.train.R;

public class AuthentificationActivity_ViewBinding implements Unbinder {
  private AuthentificationActivity target;

  /**
   * Each of these five holds a view with a click listener, kept only so unbind can detach it.
   */
  private View mPositiveDeleteView;

  private View mNegativeDeleteView;

  private View mAuthenticationView;

  private View mRelNegativeLayoutView;

  private View mRelPositiveLayoutView;

  /**
   * Uses the window's decor view as the root, so ids are searched for across the whole activity
   * layout.
   */
  public AuthentificationActivity_ViewBinding(AuthentificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthentificationActivity_ViewBinding(final AuthentificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mNegativeIV = Utils.findRequiredViewAsType(source, R.id.iv_upload_id_card_negative, "field 'mNegativeIV'", ImageView.class);
    target.mPositiveIV = Utils.findRequiredViewAsType(source, R.id.iv_upload_id_card_positive, "field 'mPositiveIV'", ImageView.class);
    // Found once and used both for the typed field and for the listener; the cast fails if the
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_delete_positive, "field 'mPositiveDeleteIV' and method 'onViewClick'");
    target.mPositiveDeleteIV = Utils.castView(view, R.id.iv_delete_positive, "field 'mPositiveDeleteIV'", ImageView.class);
    mPositiveDeleteView = view;
    // Passes the clicked view on, so onViewClick can switch on its id; the debouncing listener
    // drops clicks that arrive right after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_negative, "field 'mNegativeDeleteIV' and method 'onViewClick'");
    target.mNegativeDeleteIV = Utils.castView(view, R.id.iv_delete_negative, "field 'mNegativeDeleteIV'", ImageView.class);
    mNegativeDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_authentication, "field 'mAuthenticationBtn' and method 'onViewClick'");
    target.mAuthenticationBtn = Utils.castView(view, R.id.tv_authentication, "field 'mAuthenticationBtn'", Button.class);
    mAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.llConfirmInfo = Utils.findRequiredViewAsType(source, R.id.ll_confirm_info, "field 'llConfirmInfo'", LinearLayout.class);
    // The frames have no field in the activity, so they are kept only here for detaching later.
    view = Utils.findRequiredView(source, R.id.rel_negative_layout, "method 'onViewClick'");
    mRelNegativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_positive_layout, "method 'onViewClick'");
    mRelPositiveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AuthentificationActivity target = this.target;
    // The target is cleared first, so a second unbind throws "Bindings already cleared." instead
    // of touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNegativeIV = null;
    target.mPositiveIV = null;
    target.mPositiveDeleteIV = null;
    target.mNegativeDeleteIV = null;
    target.mAuthenticationBtn = null;
    target.tvUserName = null;
    target.tvIdCard = null;
    target.llConfirmInfo = null;

    // Listeners are removed before the views are dropped, so the views no longer call back into
    // the activity.
    mPositiveDeleteView.setOnClickListener(null);
    mPositiveDeleteView = null;
    mNegativeDeleteView.setOnClickListener(null);
    mNegativeDeleteView = null;
    mAuthenticationView.setOnClickListener(null);
    mAuthenticationView = null;
    mRelNegativeLayoutView.setOnClickListener(null);
    mRelNegativeLayoutView = null;
    mRelPositiveLayoutView.setOnClickListener(null);
    mRelPositiveLayoutView = null;
  }
}
