/*
 * Binds the tab layout and the list of a LearningOutcomeActivity by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view. unbind may run only
 * once; a second call throws IllegalStateException.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrefen.train.R;
import com.google.android.material.tabs.TabLayout;

public class LearningOutcomeActivity_ViewBinding implements Unbinder {
  private LearningOutcomeActivity target;

  public LearningOutcomeActivity_ViewBinding(LearningOutcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearningOutcomeActivity_ViewBinding(LearningOutcomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or if the view has a
    // different type.
    target.tabOutcome = Utils.findRequiredViewAsType(source, R.id.tab_outcome, "field 'tabOutcome'", TabLayout.class);
    target.rvOutcome = Utils.findRequiredViewAsType(source, R.id.rv_outcome, "field 'rvOutcome'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LearningOutcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabOutcome = null;
    target.rvOutcome = null;
  }
}
