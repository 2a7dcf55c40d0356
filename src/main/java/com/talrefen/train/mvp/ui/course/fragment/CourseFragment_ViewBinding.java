/*
 * Connects CourseFragment to its inflated layout. The constructor looks up each annotated view by
 * id, stores it in the fragment's fields, and routes clicks on tv_type and tv_search to
 * onViewClicked. unbind undoes all of this and may be called only once.
 */
package com.talrefen.train.mvp.ui.course.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrefen.train.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  private View tvTypeViewRef;
  private View searchViewRef;

  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no view with this id, so every bound id must exist
    // in the inflated layout. The description string names the field and method in that failure
    // message.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeViewRef = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled on the main thread, so a quick double tap opens the screen popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewCourse = Utils.findRequiredViewAsType(source, R.id.course_recycler_view, "field 'recyclerViewCourse'", RecyclerView.class);
    target.viewCondition = Utils.findRequiredView(source, R.id.view_condition_bg, "field 'viewCondition'");
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // The search view has no field in the fragment, so it is held only in searchViewRef so that
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    // A second unbind throws, because the first one clears target. Fields are nulled and listeners
    // removed so the fragment no longer holds views from the layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.recyclerViewCourse = null;
    target.viewCondition = null;
    target.swipeLayout = null;
    target.radioGroup = null;

    tvTypeViewRef.setOnClickListener(null);
    tvTypeViewRef = null;
    searchViewRef.setOnClickListener(null);
    searchViewRef = null;
  }
}
