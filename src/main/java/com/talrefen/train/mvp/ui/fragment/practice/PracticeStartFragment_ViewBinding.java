/*
 * Binds the views of PracticeStartFragment's inflated layout and sends clicks on the exit button,
 * the start button and the clear link to onViewClick. The constructor does the binding and unbind
 * reverses it. Each lookup throws an exception naming the field if its id is missing or the view
 * has the wrong type, so the layout must contain all ten ids. The click listeners are debouncing
 * listeners, so a rapid double tap does not reach onViewClick twice.
 */
package com.talrefen.train.mvp.ui.fragment.practice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrefen.train.R;
import com.talrefen.train.mvp.ui.widget.CircleBarView;
import com.google.android.material.button.MaterialButton;

public class PracticeStartFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind. A second unbind call sees null and is rejected.
   */
  private PracticeStartFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after it has nulled
   * the fragment's fields.
   */
  private View view7f090089;

  private View view7f09008a;

  private View view7f090360;

  @UiThread
  public PracticeStartFragment_ViewBinding(final PracticeStartFragment target, View source) {
    this.target = target;

    View view;
    target.mAccuracyTV = Utils.findRequiredViewAsType(source, R.id.tv_practice_accuracy, "field 'mAccuracyTV'", TextView.class);
    target.mUnresolvedNumTV = Utils.findRequiredViewAsType(source, R.id.tv_practice_unresolved_num, "field 'mUnresolvedNumTV'", TextView.class);
    target.mRightNumTV = Utils.findRequiredViewAsType(source, R.id.tv_practice_right_num, "field 'mRightNumTV'", TextView.class);
    target.mWrongNumTV = Utils.findRequiredViewAsType(source, R.id.tv_practice_wrong_num, "field 'mWrongNumTV'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.tv_practice_total, "field 'mTotalTv'", TextView.class);
    target.mTotalNumCB = Utils.findRequiredViewAsType(source, R.id.cv_practice_total, "field 'mTotalNumCB'", CircleBarView.class);
    target.mTotalNumTV = Utils.findRequiredViewAsType(source, R.id.tv_practice_total_num, "field 'mTotalNumTV'", TextView.class);
    // Views that also take a click handler are found untyped first and then cast. The same view
    // object is stored in the field, remembered here and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_practice_exit, "field 'mExitBtn' and method 'onViewClick'");
    target.mExitBtn = Utils.castView(view, R.id.btn_practice_exit, "field 'mExitBtn'", MaterialButton.class);
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_practice_start, "field 'mStartBtn' and method 'onViewClick'");
    target.mStartBtn = Utils.castView(view, R.id.btn_practice_start, "field 'mStartBtn'", MaterialButton.class);
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_practice_clear, "field 'mClearTV' and method 'onViewClick'");
    target.mClearTV = Utils.castView(view, R.id.tv_practice_clear, "field 'mClearTV'", TextView.class);
    view7f090360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PracticeStartFragment target = this.target;
    // Calling unbind a second time throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccuracyTV = null;
    target.mUnresolvedNumTV = null;
    target.mRightNumTV = null;
    target.mWrongNumTV = null;
    target.mTotalTv = null;
    target.mTotalNumCB = null;
    target.mTotalNumTV = null;
    target.mExitBtn = null;
    target.mStartBtn = null;
    target.mClearTV = null;

    // Each anonymous listener captures target, so removing it breaks the path from the view back
    // to the fragment.
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f090360.setOnClickListener(null);
    view7f090360 = null;
  }
}
