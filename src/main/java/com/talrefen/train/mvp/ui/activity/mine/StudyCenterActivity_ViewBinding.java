/*
 * Binds StudyCenterActivity's tab layout and recommendation list by id and clears them on unbind.
 * Only these two fields are bound here, because the activity takes its content list and label from
 * an inflated header. Each lookup throws if the id is missing or has the wrong type, and a second
 * unbind throws too.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrefen.train.R;
import com.google.android.material.tabs.TabLayout;

public class StudyCenterActivity_ViewBinding implements Unbinder {
  private StudyCenterActivity target;

  public StudyCenterActivity_ViewBinding(StudyCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyCenterActivity_ViewBinding(StudyCenterActivity target, View source) {
    this.target = target;

    target.mCenterTL = Utils.findRequiredViewAsType(source, R.id.tl_center, "field 'mCenterTL'", TabLayout.class);
    target.mRecommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_center_recommend, "field 'mRecommendRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTL = null;
    target.mRecommendRecyclerView = null;
  }
}
