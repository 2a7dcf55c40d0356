/*
 * Butter Knife binding for CommonCourseFragment. The constructor looks up each @BindView view by
 * id in the inflated layout and assigns it to the fragment's field. unbind detaches the target and
 * nulls those fields, so that the fragment no longer holds views after its view is destroyed.
 */
package com.talrefen.train.mvp.ui.home.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrefen.train.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommonCourseFragment_ViewBinding implements Unbinder {
  private CommonCourseFragment target;

  @UiThread
  public CommonCourseFragment_ViewBinding(CommonCourseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout mismatch fails during binding.
    target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'commonRecyclerView'", RecyclerView.class);
    target.rbExcellentCourse = Utils.findRequiredViewAsType(source, R.id.rb_excellent_course, "field 'rbExcellentCourse'", RadioButton.class);
    target.rbFreeCourse = Utils.findRequiredViewAsType(source, R.id.rb_free_course, "field 'rbFreeCourse'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonCourseFragment target = this.target;
    // Calling unbind a second time throws, because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so any later listener callback that
    // touches them would fail.
    target.commonRecyclerView = null;
    target.rbExcellentCourse = null;
    target.rbFreeCourse = null;
    target.radioGroup = null;
    target.swipeLayout = null;
  }
}
