/*
 * Connects a TabLoginFragment to its inflated layout. The constructor finds each view by id under
 * source and stores it in the fragment's fields. It also sends clicks on the get-code and login
 * buttons to the fragment's single onViewClick through debouncing listeners. unbind undoes all of
 * this: it clears the fragment's fields and detaches both listeners, and it may run only once per
 * binding.
 */
package com.talrefen.train.mvp.ui.fragment.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrefen.train.R;

/**
 * Binder for TabLoginFragment: looks up the form views by id and wires the get-code and login
 * buttons to onViewClick.
 */
public class TabLoginFragment_ViewBinding implements Unbinder {
  private TabLoginFragment target;

  /**
   * Kept only so unbind can detach the listeners. The login button has no field on the fragment,
   * so this binder holds the only reference to it.
   */
  private View btnLoginGetCodeView;
  private View btnLoginView;

  public TabLoginFragment_ViewBinding(final TabLoginFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: if an id is missing or the view has the wrong class, ButterKnife's
    // Utils throws, and the message includes the quoted field description.
    target.mTelET = Utils.findRequiredViewAsType(source, R.id.et_login_tel, "field 'mTelET'", EditText.class);
    target.mPwdLL = Utils.findRequiredViewAsType(source, R.id.ll_login_pwd, "field 'mPwdLL'", LinearLayout.class);
    target.mPwdET = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'mPwdET'", EditText.class);
    target.mCodeLL = Utils.findRequiredViewAsType(source, R.id.ll_login_code, "field 'mCodeLL'", LinearLayout.class);
    target.mCodeET = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'mCodeET'", EditText.class);
    // The get-code button is both a field and a click target, so it is found once and then cast,
    // not looked up twice.
    view = Utils.findRequiredView(source, R.id.btn_login_get_code, "field 'mGetCodeBtn' and method 'onViewClick'");
    target.mGetCodeBtn = Utils.castView(view, R.id.btn_login_get_code, "field 'mGetCodeBtn'", Button.class);
    btnLoginGetCodeView = view;
    // The debouncing listener drops a click that arrives before its re-enable post has run, so a
    // quick double tap calls onViewClick once. onViewClick has to tell the two buttons apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mRememberCB = Utils.findRequiredViewAsType(source, R.id.cb_remember_pwd, "field 'mRememberCB'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TabLoginFragment target = this.target;
    // A second unbind call throws here, before the button references below could be used while
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTelET = null;
    target.mPwdLL = null;
    target.mPwdET = null;
    target.mCodeLL = null;
    target.mCodeET = null;
    target.mGetCodeBtn = null;
    target.mRememberCB = null;

    // Removing each listener drops the anonymous class that holds the fragment, so a view that
    // outlives the fragment does not keep it reachable.
    btnLoginGetCodeView.setOnClickListener(null);
    btnLoginGetCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
