/*
 * Binds ResetPwdActivity's three password fields by id and sends clicks on the reset button to
 * onViewClick; unbind clears those fields and removes the listener, and it may be called only
 * once.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrefen.train.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  private View view7f09008e;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mOldPwdET = Utils.findRequiredViewAsType(source, R.id.et_reset_old_pwd, "field 'mOldPwdET'", EditText.class);
    target.mNewPwdEt = Utils.findRequiredViewAsType(source, R.id.et_reset_new_pwd, "field 'mNewPwdEt'", EditText.class);
    target.mNewPwdCheckEt = Utils.findRequiredViewAsType(source, R.id.et_reset_new_pwd_check, "field 'mNewPwdCheckEt'", EditText.class);
    // The button has no activity field; the view is kept only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClick'");
    view7f09008e = view;
    // Rapid repeat clicks are suppressed before onViewClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPwdET = null;
    target.mNewPwdEt = null;
    target.mNewPwdCheckEt = null;

    view7f09008e.setOnClickListener(null);
    view7f09008e = null;
  }
}
