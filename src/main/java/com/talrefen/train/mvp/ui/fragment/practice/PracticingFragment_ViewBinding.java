/*
 * Binds a PracticingFragment to its layout. The constructor looks up the question ViewPager2 and
 * three count text views into the fragment's fields. It then sends clicks on nine views to the
 * fragment's single onViewClick: the three texts, the next and previous buttons, three icons and
 * one plain View. This binder keeps each clickable view in one of its own fields. unbind uses them
 * to clear the fragment's fields, detach every listener and drop its references, and it works only
 * once.
 */
package com.talrefen.train.mvp.ui.fragment.practice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrefen.train.R;

public class PracticingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as spent.
   */
  private PracticingFragment target;

  /**
   * Each of these nine fields holds the view assigned to it in the constructor. It is kept only so
   * unbind can detach that view's listener, and unbind must clear all nine.
   */
  private View view7f0903a8;

  private View view7f0903a1;

  private View view7f0903a3;

  private View view7f09008c;

  private View view7f09008b;

  private View view7f09017a;

  private View view7f090177;

  private View view7f090178;

  private View view7f0903f2;

  /**
   * Constructing touches views, so it must happen on the main thread. A missing id, or a view of
   * the wrong class, throws with the quoted description in the message.
   */
  @UiThread
  public PracticingFragment_ViewBinding(final PracticingFragment target, View source) {
    this.target = target;

    View view;
    target.mQuestionVP = Utils.findRequiredViewAsType(source, R.id.vp_practice_question, "field 'mQuestionVP'", ViewPager2.class);
    // The count texts are both fragment fields and click targets, so each is found once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_total_num, "field 'mTotalNumTV' and method 'onViewClick'");
    target.mTotalNumTV = Utils.castView(view, R.id.tv_total_num, "field 'mTotalNumTV'", TextView.class);
    view7f0903a8 = view;
    // All nine listeners call the same onViewClick, which must branch on the view it receives.
    // Debouncing drops a second click that arrives before the re-enable post runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_p_right_num, "field 'mRightNumTV' and method 'onViewClick'");
    target.mRightNumTV = Utils.castView(view, R.id.tv_p_right_num, "field 'mRightNumTV'", TextView.class);
    view7f0903a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_p_wrong_num, "field 'mWrongNumTV' and method 'onViewClick'");
    target.mWrongNumTV = Utils.castView(view, R.id.tv_p_wrong_num, "field 'mWrongNumTV'", TextView.class);
    view7f0903a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The next and previous buttons, the three icons and v_total_num have no fragment field. The
    // binder field set on the next line is their only reference, kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_q_next, "method 'onViewClick'");
    view7f09008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_q_pre, "method 'onViewClick'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_total_num, "method 'onViewClick'");
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_p_right_num, "method 'onViewClick'");
    view7f090177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_p_wrong_num, "method 'onViewClick'");
    view7f090178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Looked up as a plain View, so no cast is made and the widget under this id can be of any
    // class.
    view = Utils.findRequiredView(source, R.id.v_total_num, "method 'onViewClick'");
    view7f0903f2 = view;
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
    PracticingFragment target = this.target;
    // A repeated unbind throws here, before any of the nine views below could be used while null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four fields set in the constructor are cleared on the fragment. The five clickable
    // views that have no fragment field are released through this binder's own fields below.
    target.mQuestionVP = null;
    target.mTotalNumTV = null;
    target.mRightNumTV = null;
    target.mWrongNumTV = null;

    // Detaching each listener drops the anonymous class that holds the fragment. Each field is
    // then nulled so the binder keeps no view alive.
    view7f0903a8.setOnClickListener(null);
    view7f0903a8 = null;
    view7f0903a1.setOnClickListener(null);
    view7f0903a1 = null;
    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
    view7f09008c.setOnClickListener(null);
    view7f09008c = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
    view7f090178.setOnClickListener(null);
    view7f090178 = null;
    view7f0903f2.setOnClickListener(null);
    view7f0903f2 = null;
  }
}
