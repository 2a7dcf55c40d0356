/*
 * Binds an ExamStartFragment's views. The constructor finds three TextViews and the start Button
 * inside the given root view and stores them in the target's fields. It also sends debounced
 * clicks on the button to the target's onViewClick. unbind undoes all of this and can run only
 * once.
 */
package com.talrefen.train.mvp.ui.fragment.exam;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrefen.train.R;

public class ExamStartFragment_ViewBinding implements Unbinder {
  private ExamStartFragment target;

  /**
   * Kept so that unbind can remove the click listener after the target's own field has been set to
   * null.
   */
  private View startBtnView;

  public ExamStartFragment_ViewBinding(ExamStartFragment target, View source) {
    this.target = target;

    target.mNumTV = Utils.findRequiredViewAsType(source, R.id.tv_p_num, "field 'mNumTV'", TextView.class);
    target.mTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_e_time, "field 'mTimeTV'", TextView.class);
    target.mHintTV = Utils.findRequiredViewAsType(source, R.id.tv_exam_hint, "field 'mHintTV'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_exam_start, "field 'mStartBtn' and method 'onViewClick'");
    target.mStartBtn = Utils.castView(view, R.id.btn_exam_start, "field 'mStartBtn'", Button.class);
    startBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ExamStartFragment target = this.target;
    // A second call finds target already null and throws, so each binding instance is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumTV = null;
    target.mTimeTV = null;
    target.mHintTV = null;
    target.mStartBtn = null;

    startBtnView.setOnClickListener(null);
    startBtnView = null;
  }
}
