/*
 * Looks up the comment screen's text box, text label and rating bar by id and stores them in the
 * activity's fields, then sends each click on the submit button to the activity's onViewClick. The
 * constructor does the binding and unbind undoes it.
 */
package com.talrefen.train.mvp.ui.activity.course;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrefen.train.R;

public class NewCommentActivity_ViewBinding implements Unbinder {
  private NewCommentActivity target;

  private View mBtnNewCommentView;

  /**
   * Uses the window's decor view as the root, so every id is searched for across the whole
   * activity layout.
   */
  public NewCommentActivity_ViewBinding(NewCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewCommentActivity_ViewBinding(final NewCommentActivity target,
      View source) {
    this.target = target;

    View view;
    target.mContentET = Utils.findRequiredViewAsType(source, R.id.et_new_comment, "field 'mContentET'", EditText.class);
    target.mContentTV = Utils.findRequiredViewAsType(source, R.id.tv_new_comment_et, "field 'mContentTV'", TextView.class);
    target.mStartsRB = Utils.findRequiredViewAsType(source, R.id.rb_new_comment, "field 'mStartsRB'", RatingBar.class);
    // The button gets no field of its own; it is kept here only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_new_comment, "method 'onViewClick'");
    mBtnNewCommentView = view;
    // The debouncing listener drops clicks that arrive right after one already handled, so a
    // double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewCommentActivity target = this.target;
    // The target is cleared first, so a second unbind call throws instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentET = null;
    target.mContentTV = null;
    target.mStartsRB = null;

    mBtnNewCommentView.setOnClickListener(null);
    mBtnNewCommentView = null;
  }
}
