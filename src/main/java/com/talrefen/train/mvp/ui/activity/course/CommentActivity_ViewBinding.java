/*
 * Assigns CommentActivity's list and count views, looked up in the activity's window, and clears
 * them on unbind. The activity can use them only between these two steps.
 */
package com.talrefen.train.mvp.ui.activity.course;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrefen.train.R;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks the id or the view has another class; the quoted
    // name only feeds that error message.
    target.mCommentRV = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mCommentRV'", RecyclerView.class);
    target.mNumberTV = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'mNumberTV'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentRV = null;
    target.mNumberTV = null;
  }
}
