/*
 * Connects CourseDetailActivity's view fields to views found by id in the activity's window. It
 * also routes eight clickable views to the activity's single onViewClick(View) method. The
 * constructor fills the fields and sets debounced listeners, and keeps each clickable view in a
 * private field. unbind later nulls every activity field and uses those kept views to remove the
 * listeners, so it relies on the constructor having finished. Three click targets (the buy button,
 * the all-comments text and the add-comment button) have no activity field and exist only as kept
 * views.
 */
package com.talrefen.train.mvp.ui.activity.course;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrefen.train.R;
import com.talrefen.train.mvp.ui.widget.CircleBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind; null marks the binding as already released.
   */
  private CourseDetailActivity target;

  /**
   * This field and the seven below hold the clickable views so unbind can detach their listeners.
   * Each is set in the constructor just before its listener.
   */
  private View commentNumberView;

  private View startBtnView;

  private View imgPlayView;

  private View examTestBtnView;

  private View examStartBtnView;

  private View buyBtnView;

  private View allCommentsView;

  private View addCommentBtnView;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Searches from the decor view, so any id in the whole window can be found, the toolbar
    // included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a cast field and a listener.
    View view;
    // Each lookup throws at once if the id is missing or the view has another class; the quoted
    // field text only feeds that error. So every id here must exist in the activity's layout.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.spv_course, "field 'mVideoPlayer'", SuperPlayerView.class);
    target.mCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mCourseTitle'", TextView.class);
    target.mCourseDetail = Utils.findRequiredViewAsType(source, R.id.tv_course_detail, "field 'mCourseDetail'", TextView.class);
    target.mCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'mCoursePrice'", TextView.class);
    target.mCoursePeriod = Utils.findRequiredViewAsType(source, R.id.tv_course_period, "field 'mCoursePeriod'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.pi_course_progress, "field 'mProgress'", CircleBarView.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.tv_course_progress, "field 'mProgressText'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCourseLayout = Utils.findRequiredViewAsType(source, R.id.cl_course_detail, "field 'mCourseLayout'", ConstraintLayout.class);
    target.mCourseMenu = Utils.findRequiredViewAsType(source, R.id.tb_course_menu, "field 'mCourseMenu'", TabLayout.class);
    target.mNSVCourseLayout = Utils.findRequiredViewAsType(source, R.id.nsv_course_detail, "field 'mNSVCourseLayout'", NestedScrollView.class);
    target.mMenuDetailLL = Utils.findRequiredViewAsType(source, R.id.ll_course_menu_detail, "field 'mMenuDetailLL'", LinearLayout.class);
    target.mMenuCatalogue = Utils.findRequiredViewAsType(source, R.id.tv_course_menu_catalogue, "field 'mMenuCatalogue'", TextView.class);
    target.mMenuComment = Utils.findRequiredViewAsType(source, R.id.tv_course_menu_comment, "field 'mMenuComment'", TextView.class);
    target.mCatalogueRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_course_catalogue, "field 'mCatalogueRecyclerView'", RecyclerView.class);
    target.mCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_course_comment, "field 'mCommentRecyclerView'", RecyclerView.class);
    target.mRecommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_course_recommend, "field 'mRecommendRecyclerView'", RecyclerView.class);
    target.mRvCombinationCourseCatalogue = Utils.findRequiredViewAsType(source, R.id.rv_combination_course_catalogue, "field 'mRvCombinationCourseCatalogue'", RecyclerView.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mBottom'", RelativeLayout.class);
    target.mCourseOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_course_original_price, "field 'mCourseOriginalPrice'", TextView.class);
    // Found as a plain View first, so the same object can be cast into the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_course_comment_number, "field 'mCommentTotalNum' and method 'onViewClick'");
    target.mCommentTotalNum = Utils.castView(view, R.id.tv_course_comment_number, "field 'mCommentTotalNum'", TextView.class);
    commentNumberView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable runs on the main thread,
    // so a double tap reaches onViewClick once. The activity tells the eight sources apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mBottomPriceTV = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'mBottomPriceTV'", TextView.class);
    target.mBottomOriginalPriceTV = Utils.findRequiredViewAsType(source, R.id.tv_bottom_original_price, "field 'mBottomOriginalPriceTV'", TextView.class);
    // Same lookup, store and listener steps as the comment count above; the lookup text names both
    // the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.bn_course_start, "field 'mStartBtn' and method 'onViewClick'");
    target.mStartBtn = Utils.castView(view, R.id.bn_course_start, "field 'mStartBtn'", Button.class);
    startBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Bound as a plain View with no cast, so a view of any class under this id is accepted.
    target.mGroupRecommend = Utils.findRequiredView(source, R.id.group_course_recommend, "field 'mGroupRecommend'");
    target.videoBg = Utils.findRequiredViewAsType(source, R.id.video_bg, "field 'videoBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClick'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Also bound without a cast.
    target.empty_bottom = Utils.findRequiredView(source, R.id.empty_bottom, "field 'empty_bottom'");
    target.mVideoToolbar = Utils.findRequiredViewAsType(source, R.id.appbar_video, "field 'mVideoToolbar'", AppBarLayout.class);
    target.mMenuExam = Utils.findRequiredViewAsType(source, R.id.tv_course_menu_exam, "field 'mMenuExam'", TextView.class);
    target.mGroupExamV = Utils.findRequiredView(source, R.id.group_exam, "field 'mGroupExamV'");
    target.mExamTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_course_exam_title, "field 'mExamTitleTV'", TextView.class);
    target.mExamContentTV = Utils.findRequiredViewAsType(source, R.id.tv_course_exam_content, "field 'mExamContentTV'", TextView.class);
    target.mExamHintTV = Utils.findRequiredViewAsType(source, R.id.tv_course_exam_hint, "field 'mExamHintTV'", TextView.class);
    // Both exam buttons must be MaterialButton, not just Button, or castView throws.
    view = Utils.findRequiredView(source, R.id.btn_course_exam_test, "field 'mExamTestBtn' and method 'onViewClick'");
    target.mExamTestBtn = Utils.castView(view, R.id.btn_course_exam_test, "field 'mExamTestBtn'", MaterialButton.class);
    examTestBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_course_exam_start, "field 'mExamStartBtn' and method 'onViewClick'");
    target.mExamStartBtn = Utils.castView(view, R.id.btn_course_exam_start, "field 'mExamStartBtn'", MaterialButton.class);
    examStartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.flPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'flPlayer'", FrameLayout.class);
    target.ivCombinationCourse = Utils.findRequiredViewAsType(source, R.id.iv_combination_course, "field 'ivCombinationCourse'", ImageView.class);
    // No field for this button: the view is looked up only to attach the listener, and it is kept
    // only in buyBtnView.
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onViewClick'");
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Like the buy button, the all-comments text and the add-comment button below are
    // listener-only and kept just for unbind.
    view = Utils.findRequiredView(source, R.id.tv_course_all_comments, "method 'onViewClick'");
    allCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_course_add_comment, "method 'onViewClick'");
    addCommentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to views of its released layout; activity code that runs
    // after unbind sees null.
    target.mVideoPlayer = null;
    target.mCourseTitle = null;
    target.mCourseDetail = null;
    target.mCoursePrice = null;
    target.mCoursePeriod = null;
    target.mProgress = null;
    target.mProgressText = null;
    target.mToolbar = null;
    target.mCourseLayout = null;
    target.mCourseMenu = null;
    target.mNSVCourseLayout = null;
    target.mMenuDetailLL = null;
    target.mMenuCatalogue = null;
    target.mMenuComment = null;
    target.mCatalogueRecyclerView = null;
    target.mCommentRecyclerView = null;
    target.mRecommendRecyclerView = null;
    target.mRvCombinationCourseCatalogue = null;
    target.mBottom = null;
    target.mCourseOriginalPrice = null;
    target.mCommentTotalNum = null;
    target.mBottomPriceTV = null;
    target.mBottomOriginalPriceTV = null;
    target.mStartBtn = null;
    target.mGroupRecommend = null;
    target.videoBg = null;
    target.imgPlay = null;
    target.empty_bottom = null;
    target.mVideoToolbar = null;
    target.mMenuExam = null;
    target.mGroupExamV = null;
    target.mExamTitleTV = null;
    target.mExamContentTV = null;
    target.mExamHintTV = null;
    target.mExamTestBtn = null;
    target.mExamStartBtn = null;
    target.flPlayer = null;
    target.ivCombinationCourse = null;

    // Each listener captures target, so removing it stops these views from holding the activity;
    // the kept views are released right after.
    commentNumberView.setOnClickListener(null);
    commentNumberView = null;
    startBtnView.setOnClickListener(null);
    startBtnView = null;
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
    examTestBtnView.setOnClickListener(null);
    examTestBtnView = null;
    examStartBtnView.setOnClickListener(null);
    examStartBtnView = null;
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    allCommentsView.setOnClickListener(null);
    allCommentsView = null;
    addCommentBtnView.setOnClickListener(null);
    addCommentBtnView = null;
  }
}
