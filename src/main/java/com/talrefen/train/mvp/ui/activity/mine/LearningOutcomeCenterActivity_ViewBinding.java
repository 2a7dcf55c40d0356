/*
 * Binds the two count text views and the list of a LearningOutcomeCenterActivity, and routes
 * clicks on the v_obtain and v_obtaining views to its onViewClicked. The click listeners are
 * ButterKnife DebouncingOnClickListener instances, which ignore a click that arrives right after
 * another. unbind clears the fields, removes both listeners, and throws IllegalStateException if
 * it is called a second time.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrefen.train.R;

public class LearningOutcomeCenterActivity_ViewBinding implements Unbinder {
  private LearningOutcomeCenterActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view that received it.
   */
  private View view;

  private View view2;

  public LearningOutcomeCenterActivity_ViewBinding(LearningOutcomeCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearningOutcomeCenterActivity_ViewBinding(final LearningOutcomeCenterActivity target,
      View source) {
    this.target = target;

    target.tvCertObtainingNum = Utils.findRequiredViewAsType(source, R.id.tv_cert_obtaining_num, "field 'tvCertObtainingNum'", TextView.class);
    target.tvCertObtainNum = Utils.findRequiredViewAsType(source, R.id.tv_cert_obtain_num, "field 'tvCertObtainNum'", TextView.class);
    target.rvOtherCert = Utils.findRequiredViewAsType(source, R.id.rv_other_cert, "field 'rvOtherCert'", RecyclerView.class);
    // A missing id fails here at bind time, before any click can happen.
    view = Utils.findRequiredView(source, R.id.v_obtain, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.v_obtaining, "method 'onViewClicked'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LearningOutcomeCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCertObtainingNum = null;
    target.tvCertObtainNum = null;
    target.rvOtherCert = null;

    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
