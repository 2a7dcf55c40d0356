/*
 * Connects RegisterActivity's annotated fields to the views in its layout and routes clicks to
 * onViewClick. The constructor looks up each view by id, assigns it to the activity field, and
 * sets click listeners on the three clickable views, which it also keeps in its own fields. unbind
 * later clears the activity fields and removes those listeners. The binding must be created after
 * the layout is set, and unbind may be called only once.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrefen.train.R;
import com.google.android.material.textfield.TextInputLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f090081;

  private View view7f09008d;

  private View view7f090087;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given type; the
    // string names the field in that error.
    target.mTelET = Utils.findRequiredViewAsType(source, R.id.et_reg_tel, "field 'mTelET'", EditText.class);
    target.mCodeET = Utils.findRequiredViewAsType(source, R.id.et_reg_code, "field 'mCodeET'", EditText.class);
    target.mCodeTIL = Utils.findRequiredViewAsType(source, R.id.til_reg_code, "field 'mCodeTIL'", TextInputLayout.class);
    // The clickable views are kept in their own fields so that unbind can remove their listeners
    // after the activity fields are nulled.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mGetCodeBtn' and method 'onViewClick'");
    target.mGetCodeBtn = Utils.castView(view, R.id.btn_get_code, "field 'mGetCodeBtn'", Button.class);
    view7f090081 = view;
    // The debouncing listener suppresses rapid repeat clicks, then forwards the clicked view to
    // onViewClick, whose id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mPwdET = Utils.findRequiredViewAsType(source, R.id.et_reg_pwd, "field 'mPwdET'", EditText.class);
    target.mRecommendTelET = Utils.findRequiredViewAsType(source, R.id.et_reg_recommend_tel, "field 'mRecommendTelET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mRegisterBtn' and method 'onViewClick'");
    target.mRegisterBtn = Utils.castView(view, R.id.btn_register, "field 'mRegisterBtn'", Button.class);
    view7f09008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mAcceptTV = Utils.findRequiredViewAsType(source, R.id.tv_accept_register, "field 'mAcceptTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_no_recommend, "field 'btnNoRecommend' and method 'onViewClick'");
    target.btnNoRecommend = Utils.castView(view, R.id.btn_no_recommend, "field 'btnNoRecommend'", TextView.class);
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.grpRecommend = Utils.findRequiredViewAsType(source, R.id.grp_recommend, "field 'grpRecommend'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTelET = null;
    target.mCodeET = null;
    target.mCodeTIL = null;
    target.mGetCodeBtn = null;
    target.mPwdET = null;
    target.mRecommendTelET = null;
    target.mRegisterBtn = null;
    target.mAcceptTV = null;
    target.btnNoRecommend = null;
    target.grpRecommend = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
    view7f09008d.setOnClickListener(null);
    view7f09008d = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
