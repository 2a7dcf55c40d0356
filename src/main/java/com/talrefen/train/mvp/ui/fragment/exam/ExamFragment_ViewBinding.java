/*
 * Binds ExamFragment's three view fields and sends clicks from six views to onViewClick, using
 * debounced listeners that ignore a repeated click within the same frame. The constructor looks up
 * each view in the inflated layout and throws if one is missing or has the wrong type. unbind
 * nulls the fields, removes the listeners and can run only once. Until unbind runs, the held views
 * and anonymous listeners keep references to the fragment.
 */
package com.talrefen.train.mvp.ui.fragment.exam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrefen.train.R;

public class ExamFragment_ViewBinding implements Unbinder {
  private ExamFragment target;

  /**
   * Each click view is kept here only so unbind can remove its listener.
   */
  private View view2bd3;

  private View view168c;

  private View view166c;

  private View view1674;

  private View view1659;

  private View view165a;

  @UiThread
  public ExamFragment_ViewBinding(final ExamFragment target, View source) {
    this.target = target;

    View view;
    target.mQuestionVP = Utils.findRequiredViewAsType(source, R.id.vp_exam_question, "field 'mQuestionVP'", ViewPager2.class);
    target.mExamTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'mExamTimeTV'", TextView.class);
    // tv_total_num is both a bound field and a click target, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.tv_total_num, "field 'mExamTotalNum' and method 'onViewClick'");
    target.mExamTotalNum = Utils.castView(view, R.id.tv_total_num, "field 'mExamTotalNum'", TextView.class);
    view2bd3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exam_commit, "method 'onViewClick'");
    view168c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_q_pre, "method 'onViewClick'");
    view166c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_q_next, "method 'onViewClick'");
    view1674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_total_num, "method 'onViewClick'");
    view1659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_total_num, "method 'onViewClick'");
    view165a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamFragment target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionVP = null;
    target.mExamTimeTV = null;
    target.mExamTotalNum = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    view2bd3.setOnClickListener(null);
    view2bd3 = null;
    view168c.setOnClickListener(null);
    view168c = null;
    view166c.setOnClickListener(null);
    view166c = null;
    view1674.setOnClickListener(null);
    view1674 = null;
    view1659.setOnClickListener(null);
    view1659 = null;
    view165a.setOnClickListener(null);
    view165a = null;
  }
}
