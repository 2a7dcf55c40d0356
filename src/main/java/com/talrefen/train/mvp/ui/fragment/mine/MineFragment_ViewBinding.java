/*
 * The constructor looks up each view by id in source, stores the typed views in the fragment's
 * fields, and sends every click to onViewClick. Views that carry a listener are also kept in
 * private fields so that unbind can detach those listeners. unbind clears both the fragment's
 * fields and these references, and a second call throws.
 */
package com.talrefen.train.mvp.ui.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrefen.train.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binder for MineFragment: looks up the bound views by id and wires every @OnClick id to
 * onViewClick.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * Kept only so that unbind can remove the click listeners; the fragment reads its own fields.
   */
  private View ivUserView;
  private View tvUserNameView;
  private View ivAuthView;
  private View btnOpenVipView;
  private View llServStateView;
  private View cvCenterView;
  private View cvCertView;
  private View llSettingView;
  private View llGotoWxView;
  private View btnJumpFlutterView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view has another type. The description string is used in those error messages.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'mUserImgIV' and method 'onViewClick'");
    target.mUserImgIV = Utils.castView(view, R.id.iv_user, "field 'mUserImgIV'", ShapeableImageView.class);
    ivUserView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it is re-enabled on the
    // next main-thread pass, so a fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'mUserNameTV' and method 'onViewClick'");
    target.mUserNameTV = Utils.castView(view, R.id.tv_user_name, "field 'mUserNameTV'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These views are only stored in fields and get no click listener.
    target.mUserAuthTV = Utils.findRequiredViewAsType(source, R.id.tv_user_auth, "field 'mUserAuthTV'", TextView.class);
    target.mUserLearnDayTV = Utils.findRequiredViewAsType(source, R.id.user_learn_day_num, "field 'mUserLearnDayTV'", TextView.class);
    target.mUserLearnCourseTV = Utils.findRequiredViewAsType(source, R.id.user_learn_course_num, "field 'mUserLearnCourseTV'", TextView.class);
    // The auth icon is both a field and a click target, like the avatar and the name.
    view = Utils.findRequiredView(source, R.id.iv_auth, "field 'mUserAuthIV' and method 'onViewClick'");
    target.mUserAuthIV = Utils.castView(view, R.id.iv_auth, "field 'mUserAuthIV'", ImageView.class);
    ivAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvWorkerState = Utils.findRequiredViewAsType(source, R.id.tv_worker_state, "field 'tvWorkerState'", TextView.class);
    target.tvUserAllCert = Utils.findRequiredViewAsType(source, R.id.tv_user_all_cert, "field 'tvUserAllCert'", TextView.class);
    target.tvUserAllCertNum = Utils.findRequiredViewAsType(source, R.id.tv_user_all_cert_num, "field 'tvUserAllCertNum'", TextView.class);
    target.tvUserGetCert = Utils.findRequiredViewAsType(source, R.id.tv_user_get_cert, "field 'tvUserGetCert'", TextView.class);
    target.tvUserGetCertNum = Utils.findRequiredViewAsType(source, R.id.tv_user_get_cert_num, "field 'tvUserGetCertNum'", TextView.class);
    target.tvVipTip = Utils.findRequiredViewAsType(source, R.id.tv_vip_tip, "field 'tvVipTip'", TextView.class);
    // The open-VIP button gets its own field as well as the shared click handler.
    view = Utils.findRequiredView(source, R.id.btn_open_vip, "field 'btnOpenVip' and method 'onViewClick'");
    target.btnOpenVip = Utils.castView(view, R.id.btn_open_vip, "field 'btnOpenVip'", TextView.class);
    btnOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Stored as a MaterialCardView; castView fails if the layout uses another type for this id.
    view = Utils.findRequiredView(source, R.id.ll_serv_state, "field 'llServState' and method 'onViewClick'");
    target.llServState = Utils.castView(view, R.id.ll_serv_state, "field 'llServState'", MaterialCardView.class);
    llServStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The Group is stored only as a field and has no listener.
    target.grpOpenVip = Utils.findRequiredViewAsType(source, R.id.grp_open_vip, "field 'grpOpenVip'", Group.class);
    // The remaining ids have no field on the fragment; they are bound only for clicks, so the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.cv_center, "method 'onViewClick'");
    cvCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_cert, "method 'onViewClick'");
    cvCertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClick'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goto_wx, "method 'onViewClick'");
    llGotoWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This is the last click target bound, and unbind releases it last.
    view = Utils.findRequiredView(source, R.id.btn_jump_flutter, "method 'onViewClick'");
    btnJumpFlutterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared before the fragment's references are
    // released.
    MineFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing these fields keeps the fragment from holding views that belong to a destroyed
    // layout.
    target.mUserImgIV = null;
    target.mUserNameTV = null;
    target.mUserAuthTV = null;
    target.mUserLearnDayTV = null;
    target.mUserLearnCourseTV = null;
    target.mUserAuthIV = null;
    target.tvWorkerState = null;
    target.tvUserAllCert = null;
    target.tvUserAllCertNum = null;
    target.tvUserGetCert = null;
    target.tvUserGetCertNum = null;
    target.tvVipTip = null;
    target.btnOpenVip = null;
    target.llServState = null;
    target.grpOpenVip = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous class.
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    ivAuthView.setOnClickListener(null);
    ivAuthView = null;
    btnOpenVipView.setOnClickListener(null);
    btnOpenVipView = null;
    llServStateView.setOnClickListener(null);
    llServStateView = null;
    cvCenterView.setOnClickListener(null);
    cvCenterView = null;
    cvCertView.setOnClickListener(null);
    cvCertView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llGotoWxView.setOnClickListener(null);
    llGotoWxView = null;
    // After this point every reference this binder took has been released.
    btnJumpFlutterView.setOnClickListener(null);
    btnJumpFlutterView = null;
  }
}
