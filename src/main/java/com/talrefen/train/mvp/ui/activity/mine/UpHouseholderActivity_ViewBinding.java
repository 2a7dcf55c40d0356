/*
 * Connects UpHouseholderActivity to its layout for ButterKnife. The constructor looks up each
 * annotated view in the source view, casts it and assigns it to the activity field. It attaches
 * debouncing click listeners on three ids, each forwarding to onViewClicked. References to those
 * three clickable views are kept so unbind can detach their listeners. unbind nulls every bound
 * field and the target, and a second call fails instead of clearing again.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrefen.train.R;

public class UpHouseholderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; while it is null the bindings count as released.
   */
  private UpHouseholderActivity target;

  /**
   * The view found for tv_out_company_tip, kept so unbind can remove its listener.
   */
  private View view7f090356;

  /**
   * The view found for tv_common_question, kept for the same reason.
   */
  private View view7f090311;

  /**
   * The view found for bg_btn_open, which has no activity field and is reachable only through this
   * reference.
   */
  private View view7f090061;

  @UiThread
  public UpHouseholderActivity_ViewBinding(UpHouseholderActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpHouseholderActivity_ViewBinding(final UpHouseholderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is absent or the view
    // has another type, so a layout change surfaces here rather than later as a null field.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_out_company_tip, "field 'tvOutCompanyTip' and method 'onViewClicked'");
    target.tvOutCompanyTip = Utils.castView(view, R.id.tv_out_company_tip, "field 'tvOutCompanyTip'", TextView.class);
    view7f090356 = view;
    // ButterKnife's debouncing listener drops a click that follows another one too closely, before
    // onViewClicked sees it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'ivCourseCover'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_course_total_time, "field 'tvCourseTotalTime'", TextView.class);
    target.tvCert = Utils.findRequiredViewAsType(source, R.id.tv_cert, "field 'tvCert'", TextView.class);
    target.tvCombinationCourse = Utils.findRequiredViewAsType(source, R.id.tv_combination_course, "field 'tvCombinationCourse'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.tvStudyCount = Utils.findRequiredViewAsType(source, R.id.tv_study_count, "field 'tvStudyCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_question, "field 'tvCommonQuestion' and method 'onViewClicked'");
    target.tvCommonQuestion = Utils.castView(view, R.id.tv_common_question, "field 'tvCommonQuestion'", TextView.class);
    view7f090311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.grpOpenVip = Utils.findRequiredViewAsType(source, R.id.grp_open_vip, "field 'grpOpenVip'", Group.class);
    target.tvVipOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_old_price, "field 'tvVipOldPrice'", TextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.tvVipExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_expire_time, "field 'tvVipExpireTime'", TextView.class);
    target.tvOpenNow = Utils.findRequiredViewAsType(source, R.id.tv_open_now, "field 'tvOpenNow'", TextView.class);
    // This id is bound for the click method only, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.bg_btn_open, "method 'onViewClicked'");
    view7f090061 = view;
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
    UpHouseholderActivity target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompany = null;
    target.tvOutCompanyTip = null;
    target.ivCourseCover = null;
    target.tvCourseName = null;
    target.tvCourseTotalTime = null;
    target.tvCert = null;
    target.tvCombinationCourse = null;
    target.tvCoursePrice = null;
    target.tvStudyCount = null;
    target.tvCommonQuestion = null;
    target.grpOpenVip = null;
    target.tvVipOldPrice = null;
    target.tvVipPrice = null;
    target.tvVipExpireTime = null;
    target.tvOpenNow = null;

    // Listeners are removed so the views no longer call back into the released activity.
    view7f090356.setOnClickListener(null);
    view7f090356 = null;
    view7f090311.setOnClickListener(null);
    view7f090311 = null;
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
  }
}
