/*
 * Connects ExamCompleteFragment to its inflated layout. The constructor finds each view by id in
 * source, casts it to the field's type and stores it on the target, failing with the quoted field
 * name if a view is missing or of the wrong type. Both buttons get a debouncing listener that
 * calls onViewClick. unbind reverses this by nulling the fields and detaching the listeners, and
 * may run only once.
 */
package com.talrefen.train.mvp.ui.fragment.exam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrefen.train.R;
import com.google.android.material.button.MaterialButton;

public class ExamCompleteFragment_ViewBinding implements Unbinder {
  private ExamCompleteFragment target;

  private View examPracticeBtnView;
  private View examAgainBtnView;

  @UiThread
  public ExamCompleteFragment_ViewBinding(final ExamCompleteFragment target, View source) {
    this.target = target;

    View view;
    target.mExamScoreTV = Utils.findRequiredViewAsType(source, R.id.tv_exam_score, "field 'mExamScoreTV'", TextView.class);
    target.mExamScoreEndTV = Utils.findRequiredViewAsType(source, R.id.tv_exam_score_end, "field 'mExamScoreEndTV'", TextView.class);
    target.mExamCompleteHintTV = Utils.findRequiredViewAsType(source, R.id.tv_exam_complete_hint, "field 'mExamCompleteHintTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_exam_practice, "field 'mExamPracticeBtn' and method 'onViewClick'");
    target.mExamPracticeBtn = Utils.castView(view, R.id.btn_exam_practice, "field 'mExamPracticeBtn'", MaterialButton.class);
    // Kept so unbind can remove the listener after the target's field has been cleared.
    examPracticeBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, on top of the fragment's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exam_again, "field 'mExamAgainBtn' and method 'onViewClick'");
    target.mExamAgainBtn = Utils.castView(view, R.id.btn_exam_again, "field 'mExamAgainBtn'", MaterialButton.class);
    examAgainBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamCompleteFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the fragment even if a later step fails.
    this.target = null;

    target.mExamScoreTV = null;
    target.mExamScoreEndTV = null;
    target.mExamCompleteHintTV = null;
    target.mExamPracticeBtn = null;
    target.mExamAgainBtn = null;

    examPracticeBtnView.setOnClickListener(null);
    examPracticeBtnView = null;
    examAgainBtnView.setOnClickListener(null);
    examAgainBtnView = null;
  }
}
