/*
 * Connects CourseScreenPopupWindow to its inflated content view. The constructor stores both
 * recycler views and the bottom view in the popup's fields and sends clicks on the bottom view,
 * reset and ensure to onViewClicked. unbind reverses this and may be called only once.
 */
package com.talrefen.train.mvp.ui.course.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrefen.train.R;

public class CourseScreenPopupWindow_ViewBinding implements Unbinder {
  private CourseScreenPopupWindow target;

  private View bottomViewRef;
  private View btnResetRef;
  private View btnEnsureRef;

  @UiThread
  public CourseScreenPopupWindow_ViewBinding(final CourseScreenPopupWindow target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the content view lacks the id, so all five ids bound here must
    // be present in it.
    target.recyclerViewCourseType = Utils.findRequiredViewAsType(source, R.id.recycler_view_course_type, "field 'recyclerViewCourseType'", RecyclerView.class);
    target.recyclerViewPriceType = Utils.findRequiredViewAsType(source, R.id.recycler_view_price_type, "field 'recyclerViewPriceType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottom_view' and method 'onViewClicked'");
    target.bottom_view = view;
    bottomViewRef = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled on the main thread, so a fast second tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reset and ensure have no fields in the popup. Their views are held only so that unbind can
    // remove the listeners.
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    btnResetRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onViewClicked'");
    btnEnsureRef = view;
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
    CourseScreenPopupWindow target = this.target;
    // A second call throws, since the first one clears target. Afterwards the popup's view fields
    // are null, so it must not be used for clicks or list updates.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCourseType = null;
    target.recyclerViewPriceType = null;
    target.bottom_view = null;

    bottomViewRef.setOnClickListener(null);
    bottomViewRef = null;
    btnResetRef.setOnClickListener(null);
    btnResetRef = null;
    btnEnsureRef.setOnClickListener(null);
    btnEnsureRef = null;
  }
}
