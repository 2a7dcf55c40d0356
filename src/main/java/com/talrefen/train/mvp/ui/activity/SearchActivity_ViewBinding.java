/*
 * Binds SearchActivity's views by id and routes taps on four of them to onViewClicked, and unbind
 * undoes it. The constructor looks up each view in source, failing through Utils when an id is
 * missing or of the wrong type, and assigns it to the activity's field. For the four clickable
 * views it keeps its own reference so unbind can detach the listener. Clicks pass through
 * DebouncingOnClickListener, which drops a click arriving too soon after another.
 */
package com.talrefen.train.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrefen.train.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null to mark the bindings as cleared.
   */
  private SearchActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View tvTypeView;
  private View tvCancelView;
  private View ivClearHistoryView;
  private View ivSearchDelView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // Each tap reaches onViewClicked with the tapped view, which switches on its id; the same
    // wiring is repeated for the other three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are found and cast in one step.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewWorkType = Utils.findRequiredViewAsType(source, R.id.recycler_view_work_type, "field 'recyclerViewWorkType'", RecyclerView.class);
    target.recyclerViewData = Utils.findRequiredViewAsType(source, R.id.recycler_view_data, "field 'recyclerViewData'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recycler_view_history, "field 'recyclerViewHistory'", RecyclerView.class);
    target.tvHistoryTxt = Utils.findRequiredViewAsType(source, R.id.tv_history_txt, "field 'tvHistoryTxt'", TextView.class);
    target.tvHotTxt = Utils.findRequiredViewAsType(source, R.id.tv_hot_txt, "field 'tvHotTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_history, "field 'ivClearHistory' and method 'onViewClicked'");
    target.ivClearHistory = Utils.castView(view, R.id.iv_clear_history, "field 'ivClearHistory'", ImageView.class);
    ivClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_del, "field 'ivSearchDel' and method 'onViewClicked'");
    target.ivSearchDel = Utils.castView(view, R.id.iv_search_del, "field 'ivSearchDel'", ImageView.class);
    ivSearchDelView = view;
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
    SearchActivity target = this.target;
    // A second call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops holding the views.
    target.tvType = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.recyclerViewWorkType = null;
    target.recyclerViewData = null;
    target.swipeLayout = null;
    target.recyclerViewHistory = null;
    target.tvHistoryTxt = null;
    target.tvHotTxt = null;
    target.ivClearHistory = null;
    target.ivSearchDel = null;

    // Detaches the click listeners, which reference the activity, then drops the view references.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivClearHistoryView.setOnClickListener(null);
    ivClearHistoryView = null;
    ivSearchDelView.setOnClickListener(null);
    ivSearchDelView = null;
  }
}
