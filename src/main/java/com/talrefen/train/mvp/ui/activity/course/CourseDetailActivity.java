/*
 * Shows one course, named by the id in the intent, and lets the user play its chapters, buy it,
 * comment on it, take its exam and share it. initData wires the adapters, the section tabs and the
 * player callbacks, asks the presenter for the first data and listens on three LiveEventBus keys
 * that reload the comments, the exam card or the course. The presenter answers through the set*
 * view methods. setCourseDetail stores the CourseBean, derives isBuy, which gates chapter play,
 * the exam and the buy bar, and requests the catalogue and the certificate. The buy and share
 * popups stay in fields so share2WX can take a picture of the one that asked to share.
 */
package com.talrefen.train.mvp.ui.activity.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.talrefen.train.R;
import com.talrefen.train.constant.CommonConstants;
import com.talrefen.train.constant.LiveEventBusKey;
import com.talrefen.train.di.component.DaggerCourseDetailComponent;
import com.talrefen.train.mvp.base.BaseTrainActivity;
import com.talrefen.train.mvp.contract.CourseDetailContract;
import com.talrefen.train.mvp.model.entity.course.CertBean;
import com.talrefen.train.mvp.model.entity.course.ChapterNode;
import com.talrefen.train.mvp.model.entity.course.CourseBean;
import com.talrefen.train.mvp.model.entity.course.CourseChapterBean;
import com.talrefen.train.mvp.model.entity.course.CourseCommentBean;
import com.talrefen.train.mvp.model.entity.course.CourseDetailNode;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.talrefen.train.mvp.presenter.CourseDetailPresenter;
import com.talrefen.train.mvp.ui.activity.exam.ExaminationActivity;
import com.talrefen.train.mvp.ui.activity.mine.AuthentificationActivity;
import com.talrefen.train.mvp.ui.activity.mine.LoginActivity;
import com.talrefen.train.mvp.ui.activity.mine.MyInfoActivity;
import com.talrefen.train.mvp.ui.activity.practice.PracticeActivity;
import com.talrefen.train.mvp.ui.adapter.CourseCommentAdapter;
import com.talrefen.train.mvp.ui.adapter.CourseDetailAdapter;
import com.talrefen.train.mvp.ui.home.adapter.HomeMoreCourseAdapter;
import com.talrefen.train.mvp.ui.widget.CircleBarView;
import com.talrefen.train.mvp.ui.widget.ShareFullView;
import com.talrefen.train.mvp.ui.widget.SharePopupView;
import com.talrefen.train.utils.ClickUtil;
import com.talrefen.train.utils.DateUtil;
import com.talrefen.train.utils.GlideUtils;
import com.talrefen.train.utils.Lists;
import com.talrefen.train.utils.PreferenceUtils;
import com.talrefen.train.utils.PriceUtil;
import com.talrefen.train.utils.QRCodeUtil;
import com.talrefen.train.utils.ToastUtils;
import com.talrefen.train.utils.WXShareUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * 课程详情
 * Course information, price and buy state, the chapter tree (or the courses of a combination
 * course), the exam and certificate, the first comments and recommended courses. Chapters play in
 * the player at the top, and the watched time of a chapter is sent to the server when another
 * chapter starts and when the screen pauses.
 */
public class CourseDetailActivity extends BaseTrainActivity<CourseDetailPresenter> implements CourseDetailContract.View {

    // Written by CourseDetailActivity_ViewBinding, so none of these may be private.
    SuperPlayerView mVideoPlayer;
    TextView mCourseTitle;
    TextView mCourseDetail;
    TextView mCoursePrice;
    TextView mCoursePeriod;
    CircleBarView mProgress;
    TextView mProgressText;
    Toolbar mToolbar;
    ConstraintLayout mCourseLayout;
    TabLayout mCourseMenu;
    NestedScrollView mNSVCourseLayout;
    LinearLayout mMenuDetailLL;
    TextView mMenuCatalogue;
    TextView mMenuComment;
    RecyclerView mCatalogueRecyclerView;
    RecyclerView mCommentRecyclerView;
    RecyclerView mRecommendRecyclerView;
    RecyclerView mRvCombinationCourseCatalogue;
    RelativeLayout mBottom;
    TextView mCourseOriginalPrice;
    TextView mCommentTotalNum;
    TextView mBottomPriceTV;
    TextView mBottomOriginalPriceTV;
    Button mStartBtn;
    View mGroupRecommend;
    ImageView videoBg;
    ImageView imgPlay;
    /**
     * Shown whenever the buy bar or the start button is visible, hidden otherwise; set at the end
     * of the buy-state block in setCourseDetail.
     */
    View empty_bottom;
    AppBarLayout mVideoToolbar;
    TextView mMenuExam;
    /**
     * Whole exam section, hidden until setCertDetail receives data.
     */
    View mGroupExamV;
    TextView mExamTitleTV;
    TextView mExamContentTV;
    TextView mExamHintTV;
    MaterialButton mExamTestBtn;
    MaterialButton mExamStartBtn;
    FrameLayout flPlayer;
    ImageView ivCombinationCourse;

    /**
     * Filled by the component built in setupActivityComponent and handed out through
     * getRxPermissions.
     */
    @Inject
    RxPermissions mRxPermissions;

    /**
     * Read once from the intent and passed to the presenter for the course, chapter, comment and
     * order requests.
     */
    private String mCourseId;
    /**
     * Null until the first setCourseDetail. Play, buy, exam, share and the exam refresh all return
     * early while it is null.
     */
    private CourseBean mCourseBean;
    /**
     * Bought or free: every chapter may be played.
     */
    private boolean isBuy;

    /**
     * Two CourseDetailAdapter instances are used: this one for the detail images,
     * mCatalogueAdapter for the chapter tree.
     */
    private CourseDetailAdapter mDetailAdapter;
    private CourseDetailAdapter mCatalogueAdapter;
    private CourseCommentAdapter mCommentAdapter;
    private HomeMoreCourseAdapter mRecommendAdapter;
    /**
     * Lists the courses of a combination course in place of the chapter tree.
     */
    private HomeMoreCourseAdapter mCombinationAdapter;

    /**
     * The chapter in the player, whose watched time is sent on switch and pause. Null until a
     * chapter plays.
     */
    private String mPlayingPlanId;
    /**
     * The player's height in the page, restored when full screen ends.
     */
    private int mPlayerHeight;

    /**
     * Rebuilt each time setOrderUrl opens a popup; share2WX takes its picture from it when isBuy
     * is true.
     */
    private SharePopupView mBuyPopupView;
    /**
     * Rebuilt by each showSharePopup; share2WX takes its picture from it when isBuy is false.
     */
    private ShareFullView mShareFullView;

    /**
     * Opens the detail of one course; the id travels in the "courseId" extra.
     */
    public static void startActivity(Context context, String courseId) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(CommonConstants.COURSE_ID, courseId);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the course detail component for this view and injects the activity's @Inject
        // fields, mRxPermissions among them.
        DaggerCourseDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_course_detail;
    }

    /**
     * The layout has its own toolbar above the player.
     */
    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mCourseId = getIntent().getStringExtra(CommonConstants.COURSE_ID);

        mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // The layout's own toolbar becomes the action bar so the share menu from
        // onCreateOptionsMenu sits on it; its arrow acts like Back, which leaves full screen
        // first.
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        setTitle("课程详情");

        // 详情图片
        mDetailAdapter = new CourseDetailAdapter();
        RecyclerView detailRecyclerView = findViewById(R.id.rv_course_detail);
        detailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        detailRecyclerView.setAdapter(mDetailAdapter);

        // 课程目录
        mCatalogueAdapter = new CourseDetailAdapter();
        mCatalogueRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCatalogueRecyclerView.setAdapter(mCatalogueAdapter);
        mCatalogueAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only ChapterNode rows play; clicks on other node types in the tree do nothing.
            BaseNode node = mCatalogueAdapter.getData().get(position);
            if (node instanceof ChapterNode) playChapter((ChapterNode) node);
        });

        // 组合课程目录
        mCombinationAdapter = new HomeMoreCourseAdapter(Lists.newArrayList(), this, true);
        mRvCombinationCourseCatalogue.setLayoutManager(new LinearLayoutManager(this));
        mRvCombinationCourseCatalogue.setAdapter(mCombinationAdapter);

        // 评论
        mCommentAdapter = new CourseCommentAdapter(this);
        mCommentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCommentRecyclerView.setAdapter(mCommentAdapter);

        // 大家还喜欢
        mRecommendAdapter = new HomeMoreCourseAdapter(Lists.newArrayList(), this);
        mRecommendRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecommendRecyclerView.setAdapter(mRecommendAdapter);

        // Three tabs until the course is known; setCourseDetail rebuilds them with the exam tab
        // when the course has an exam.
        initMenu(false);
        mCourseMenu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting and reselecting a tab both scroll, so tapping the current tab again
                // still jumps back to its section.
                scrollToSection(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                scrollToSection(tab);
            }
        });

        // Entering and leaving full screen resize the player frame and hide or show the rest of
        // the page.
        mVideoPlayer.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {
            @Override
            public void onStartFullScreenPlay() {
                showFullScreen(true);
            }

            @Override
            public void onStopFullScreenPlay() {
                showFullScreen(false);
            }
        });

        mPresenter.getInitData(mCourseId);

        // The three observers are bound to this activity's lifecycle, so they stop when it is
        // destroyed. A new comment asks again for the comments with the arguments 1 and 5.
        LiveEventBus.get(LiveEventBusKey.REFRESH_COMMENT, Integer.class).observe(this, integer ->
                mPresenter.getCourseComment(mCourseId, 1, 5));
        LiveEventBus.get(LiveEventBusKey.REFRESH_EXAM, Integer.class).observe(this, integer -> {
            // The exam card is refreshed only once a course is loaded and has an exam;
            // examinationId 0 means no exam throughout this class.
            if (mCourseBean != null && mCourseBean.examinationId != 0)
                mPresenter.getCertDetail(mCourseBean.examinationId, mCourseBean.certificateId, mCourseBean.courseId);
        });
        // Reloads the course detail for the same id.
        LiveEventBus.get(LiveEventBusKey.REFRESH_COURSE_DETAIL, Integer.class).observe(this, integer ->
                mPresenter.getCourseDetail(mCourseId));
    }

    /**
     * Tabs for the sections of the page; 考试 only when the course has an exam. Each tab holds the
     * view its section starts at.
     */
    private void initMenu(boolean hasExam) {
        // Clearing first lets the method run again with another hasExam without doubling tabs, and
        // adding them unselected scrolls nothing while they are built. With an exam there are four
        // tabs, detail, catalogue, exam and comment; without, three.
        mCourseMenu.removeAllTabs();
        mCourseMenu.addTab(mCourseMenu.newTab().setText(R.string.course_menu_detail).setTag(mMenuDetailLL), false);
        mCourseMenu.addTab(mCourseMenu.newTab().setText(R.string.course_menu_catalogue).setTag(mMenuCatalogue), false);
        if (hasExam) {
            mCourseMenu.addTab(mCourseMenu.newTab().setText(R.string.course_menu_exam).setTag(mMenuExam), false);
        }
        mCourseMenu.addTab(mCourseMenu.newTab().setText(R.string.course_menu_comment).setTag(mMenuComment), false);
    }

    private void scrollToSection(TabLayout.Tab tab) {
        // The tag is the first view of the section. Its top inside mCourseLayout plus
        // mCourseLayout's own top gives the scroll target. Example: a layout top of 200 and a
        // section top of 850 scroll to y 1050.
        if (tab.getTag() instanceof View) {
            mNSVCourseLayout.smoothScrollTo(0, mCourseLayout.getTop() + ((View) tab.getTag()).getTop());
        }
    }

    public void onViewClick(View v) {
        // Clicks are dispatched by view id. Cases that need the course return while mCourseBean is
        // null, and cases that act for a user send a guest to login first.
        switch (v.getId()) {
            case R.id.img_play:
            case R.id.bn_course_start:
                if (mCourseBean == null) return;
                // Play icon and start button make the same request, with the last watched chapter
                // and the buy state.
                mPresenter.getNotFinishedVideoUrl(mCourseId, isBuy, mCourseBean.lastWatchCoursePlanId);
                break;
            case R.id.btn_buy:
                if (mCourseBean == null) return;
                if (!PreferenceUtils.isLogin()) {
                    startLogin();
                    return;
                }
                mPresenter.getOrderUrl(mCourseId);
                break;
            case R.id.tv_course_comment_number:
            case R.id.tv_course_all_comments:
                CommentActivity.start(this, mCourseId);
                break;
            case R.id.btn_course_add_comment:
                if (!PreferenceUtils.isLogin()) {
                    startLogin();
                    return;
                }
                NewCommentActivity.start(this, mCourseId);
                break;
            case R.id.btn_course_exam_test:
                // The practice test needs a loaded course with an exam and a login, but no
                // purchase.
                if (mCourseBean == null || mCourseBean.examinationId == 0) return;
                if (!PreferenceUtils.isLogin()) {
                    startLogin();
                    return;
                }
                PracticeActivity.startActivity(this, mCourseBean.examinationId, mCourseBean.examinationName, mCourseId);
                break;
            case R.id.btn_course_exam_start:
                if (mCourseBean == null || mCourseBean.examinationId == 0) return;
                if (!PreferenceUtils.isLogin()) {
                    startLogin();
                    return;
                }
                // The real exam also needs the course bought or free, and then canStartExam must
                // pass.
                if (!isBuy) {
                    showMessage("请先购买课程");
                    return;
                }
                if (canStartExam()) {
                    ExaminationActivity.startActivity(this, mCourseBean.examinationId, 1, mCourseBean.examinationName, mCourseId);
                }
                break;
            default:
                break;
        }
    }

    private void startLogin() {
        // Fast repeated taps are dropped so only one login screen opens.
        if (ClickUtil.isFastClick()) return;
        // Started for a result so onActivityResult can reload the page after a login.
        startActivityForResult(new Intent(this, LoginActivity.class), CommonConstants.LOGIN_ACTIVITY);
    }

    /**
     * After a login the buy state and the user's progress may differ, so the page loads again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled login, leaves the page as it is.
        if (requestCode == CommonConstants.LOGIN_ACTIVITY && resultCode == CommonConstants.LOGIN_SUCCESS) {
            mPresenter.getInitData(mCourseId);
        }
    }

    /**
     * Real-name authentication first, then the certificate photo, as on the certificate screen.
     */
    private boolean canStartExam() {
        // Each failing check shows a confirm dialog whose action opens the screen that supplies
        // what is missing, and returns false; the exam starts only when both checks pass.
        if (!PreferenceUtils.getIdentify()) {
            new XPopup.Builder(this).asConfirm("提示", "请先进行实名认证", () -> {
                if (ClickUtil.isFastClick()) return;
                startActivity(new Intent(this, AuthentificationActivity.class));
            }).show();
            return false;
        } else if (TextUtils.isEmpty(PreferenceUtils.getUserCerImg())) {
            new XPopup.Builder(this).asConfirm("提示", "请先上传证书照片", () -> {
                if (ClickUtil.isFastClick()) return;
                startActivity(new Intent(this, MyInfoActivity.class));
            }).show();
            return false;
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_course_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share is the only item handled here; any other item goes to the base class.
        if (item.getItemId() == R.id.menu_course_share) {
            showSharePopup();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setCourseDetail(CourseBean courseBean) {
        // A null bean is ignored and the page keeps what it showed before.
        if (courseBean == null) return;
        mCourseBean = courseBean;
        // paidStatus 1 or isFree 1 counts as bought; any other values leave only trial chapters
        // playable.
        isBuy = courseBean.paidStatus == 1 || courseBean.isFree == 1;
        // type 2 marks a combination course: its catalogue lists courses instead of chapters, and
        // it gets no start button and no play icon.
        boolean isCombination = courseBean.type == 2;

        setTitle(courseBean.courseName);
        mCourseTitle.setText(courseBean.courseName);
        mCourseDetail.setText(courseBean.courseDetail);
        mCourseDetail.setVisibility(TextUtils.isEmpty(courseBean.courseDetail) ? View.GONE : View.VISIBLE);
        ivCombinationCourse.setVisibility(isCombination ? View.VISIBLE : View.GONE);
        // A combination course adds its course count to the period text.
        mCoursePeriod.setText(isCombination ?
                getString(R.string.course_combination_period, courseBean.courseNum, courseBean.num, courseBean.learnPeopleCount) :
                getString(R.string.course_period, courseBean.num, courseBean.learnPeopleCount));

        // 价格
        boolean hideOriginalPrice = courseBean.originalPrice == 0 || PriceUtil.isOverLimitOfPrice(courseBean.price, courseBean.originalPrice);
        // The struck original price is hidden when it is 0 or when PriceUtil.isOverLimitOfPrice
        // says so. A free course shows the free label at the top, and its bottom bar is hidden
        // anyway because free counts as bought.
        if (courseBean.isFree == 1) {
            mCoursePrice.setText(R.string.course_free_price);
            mCourseOriginalPrice.setVisibility(View.GONE);
        } else {
            mCoursePrice.setText(getString(R.string.course_price, PriceUtil.formatTotal(courseBean.price)));
            mCourseOriginalPrice.setVisibility(hideOriginalPrice ? View.GONE : View.VISIBLE);
        }
        mCourseOriginalPrice.setText(getString(R.string.course_price, PriceUtil.formatTotal(courseBean.originalPrice)));
        mCourseOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mBottomPriceTV.setText(getString(R.string.course_price, PriceUtil.formatTotal(courseBean.price)));
        mBottomOriginalPriceTV.setText(getString(R.string.course_price, PriceUtil.formatTotal(courseBean.originalPrice)));
        mBottomOriginalPriceTV.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mBottomOriginalPriceTV.setVisibility(hideOriginalPrice ? View.GONE : View.VISIBLE);

        // 学习进度
        mProgress.setProgressNum(courseBean.learnProcess, 1000);
        mProgressText.setText(getString(R.string.course_learn_progress, courseBean.learnProcess));

        // 购买状态: the buy bar until bought, then start or continue learning
        mBottom.setVisibility(isBuy ? View.GONE : View.VISIBLE);
        // The start button shows only for a bought single course. Its label reads start when no
        // chapter has been watched and continue otherwise.
        mStartBtn.setVisibility(isBuy && !isCombination ? View.VISIBLE : View.GONE);
        mStartBtn.setText(TextUtils.isEmpty(courseBean.lastWatchCoursePlanId) ? R.string.course_start_learn : R.string.course_continue_learn);
        // Must come after both controls above are set, since it reads their visibility.
        empty_bottom.setVisibility(mBottom.getVisibility() == View.VISIBLE || mStartBtn.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

        // 封面: shown until a chapter plays
        if (mPlayingPlanId == null) {
            // A reload while a chapter plays must not put the cover back over the video, hence the
            // mPlayingPlanId check.
            GlideUtils.loadImageWithPlaceHolder(this, courseBean.cover, videoBg, R.drawable.ic_course_default);
            imgPlay.setVisibility(isCombination ? View.GONE : View.VISIBLE);
        }

        // 详情图片: one node per image
        List<BaseNode> detailNodes = new ArrayList<>();
        // detailUrl is a comma-separated list; blank entries and surrounding spaces are dropped.
        // Example: "a.jpg, ,b.jpg" gives two nodes, a.jpg and b.jpg.
        if (!TextUtils.isEmpty(courseBean.detailUrl)) {
            for (String url : courseBean.detailUrl.split(",")) {
                if (!TextUtils.isEmpty(url.trim())) detailNodes.add(new CourseDetailNode(url.trim()));
            }
        }
        // setList replaces the images, so a reload does not append a second copy.
        mDetailAdapter.setList(detailNodes);

        // 目录: chapters, or the courses of a combination course
        mCatalogueRecyclerView.setVisibility(isCombination ? View.GONE : View.VISIBLE);
        mRvCombinationCourseCatalogue.setVisibility(isCombination ? View.VISIBLE : View.GONE);
        // Which catalogue to ask for depends on the course type, so the request is made here; the
        // chapter request also carries the last watched chapter and isBuy.
        if (isCombination) {
            mPresenter.getCombinationCourseCatalogs(mCourseId);
        } else {
            mPresenter.getCourseChapter(mCourseId, courseBean.lastWatchCoursePlanId, isBuy);
        }

        // 考试
        boolean hasExam = courseBean.examinationId != 0;
        // Tabs are rebuilt only when having an exam changed, 4 tabs expected with one and 3
        // without, so a plain reload keeps the current tabs.
        if (mCourseMenu.getTabCount() != (hasExam ? 4 : 3)) initMenu(hasExam);
        if (hasExam) {
            mPresenter.getCertDetail(courseBean.examinationId, courseBean.certificateId, courseBean.courseId);
        } else {
            // Without an exam the section stays hidden; setCertDetail is the only place that shows
            // it.
            mGroupExamV.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCourseChapter(List<BaseNode> data) {
        // setList replaces the whole chapter tree.
        mCatalogueAdapter.setList(data);
    }

    @Override
    public void setCourseRecommend(List<CommonCourseBean> data) {
        mRecommendAdapter.setList(data);
        // The recommend section hides when the list is null or empty.
        mGroupRecommend.setVisibility(data == null || data.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setCombinationCatalogs(List<CommonCourseBean> data) {
        mCombinationAdapter.setList(data);
    }

    @Override
    public void setCourseComment(List<CourseCommentBean> data, int totalcount) {
        mCommentAdapter.setList(data);
        // totalcount is shown as given, whatever the number of comments in the list.
        mCommentTotalNum.setText("(" + totalcount + ")");
    }

    @Override
    public void setCertDetail(CertBean data) {
        // Null leaves the section as it was, hidden if it was never shown.
        if (data == null) return;
        mGroupExamV.setVisibility(View.VISIBLE);
        // Falls back to the exam name of the course when the certificate has no name.
        mExamTitleTV.setText(TextUtils.isEmpty(data.getCertificateName()) ? mCourseBean.examinationName : data.getCertificateName());
        mExamContentTV.setText(getString(R.string.course_exam_content,
                DateUtil.getTimeStringOnlyMinute(data.getDuration()), data.getTotalQuestionNum(), data.getPassScore()));
        // Three cases: passExam 1 shows the grade in the hint and the normal start label; a grade
        // without a pass shows that grade on the button; no grade shows the certificate hint and
        // the normal label. An empty certificate name leaves the hint blank in the last two.
        if (data.getPassExam() == 1) {
            mExamHintTV.setText(getString(R.string.course_exam_passed, data.getGrade()));
            mExamStartBtn.setText(R.string.course_exam_start);
        } else if (!TextUtils.isEmpty(data.getGrade())) {
            mExamHintTV.setText(TextUtils.isEmpty(data.getCertificateName()) ? "" : getString(R.string.course_exam_cert_hint, data.getCertificateName()));
            mExamStartBtn.setText(getString(R.string.course_exam_failed, data.getGrade()));
        } else {
            mExamHintTV.setText(TextUtils.isEmpty(data.getCertificateName()) ? "" : getString(R.string.course_exam_cert_hint, data.getCertificateName()));
            mExamStartBtn.setText(R.string.course_exam_start);
        }
    }

    /**
     * A chapter from the catalogue: playable when bought or when it may be tried.
     */
    private void playChapter(ChapterNode node) {
        // Example: an unbought course plays a chapter only if its trialable is 1; with any other
        // value the user is asked to buy.
        if (!isBuy && node.getTrialable() != 1) {
            showMessage("请先购买课程");
            return;
        }
        play(node.getCoursePlanId(), node.getTitle(), node.getVideoUrl());
    }

    @Override
    public void setNotFinishedVideoUrl(CourseChapterBean data) {
        // The chapter to resume goes straight to play, without the trial check of playChapter.
        play(data.coursePlanId, data.coursePlanName, data.videoUrl);
    }

    private void play(String coursePlanId, String title, String videoUrl) {
        // The chapter played so far is recorded before the next one starts.
        syncWatchRecord();
        // Set after the sync, so the sync reports the previous chapter and later syncs report this
        // one.
        mPlayingPlanId = coursePlanId;
        // Cover and play icon go away for good once any chapter plays; setCourseDetail does not
        // bring them back.
        videoBg.setVisibility(View.GONE);
        imgPlay.setVisibility(View.GONE);
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = videoUrl;
        model.title = title;
        mVideoPlayer.playWithModel(model);
    }

    /**
     * Sends the seconds watched of the chapter in the player. Only a logged-in user has a record.
     */
    private void syncWatchRecord() {
        // Nothing is sent before the first chapter plays, or for a guest. The position sent is
        // what the player reports at the moment of the switch or pause.
        if (mPlayingPlanId == null || !PreferenceUtils.isLogin()) return;
        mPresenter.syncWatchRecord(mCourseId, mPlayingPlanId, mVideoPlayer.getCurrentPosition());
    }

    private void showFullScreen(boolean fullScreen) {
        ViewGroup.LayoutParams params = flPlayer.getLayoutParams();
        if (fullScreen) {
            // The page height is saved on entering full screen and put back on leaving.
            mPlayerHeight = params.height;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.height = mPlayerHeight;
        }
        flPlayer.setLayoutParams(params);
        // Toolbar, tab bar and the scroll view's parent hide so the player frame can fill the
        // screen.
        int others = fullScreen ? View.GONE : View.VISIBLE;
        mVideoToolbar.setVisibility(others);
        mCourseMenu.setVisibility(others);
        ((View) mNSVCourseLayout.getParent()).setVisibility(others);
    }

    @Override
    public void onBackPressed() {
        // Back leaves full screen first.
        if (mVideoPlayer.isFullScreen()) {
            // Back only leaves full screen here; the activity stays open.
            mVideoPlayer.requestFullScreen(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the player resumes and pauses with the activity.
        mVideoPlayer.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoPlayer.onPause();
        // Runs after the player has paused, so the position read is the one it stopped at.
        syncWatchRecord();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base teardown. No sync is made here, since onPause has
        // already run.
        mVideoPlayer.release();
        super.onDestroy();
    }

    /**
     * 购买: the order's pay link as a QR code. Nothing here learns of a payment, so the course is
     * loaded again when the popup closes.
     */
    @Override
    public void setOrderUrl(String url) {
        // Needs the loaded course for the card and a non-empty url; otherwise no popup opens.
        if (mCourseBean == null || TextUtils.isEmpty(url)) return;
        mBuyPopupView = new SharePopupView(this, mCourseBean.cover, url, mCourseBean.courseName,
                mCourseBean.price, mCourseBean.originalPrice);
        // Sharing from this popup passes true so share2WX takes the picture of the buy popup, to a
        // chat.
        mBuyPopupView.setListener(() -> mPresenter.requestPermissionToShare(0, true));
        mBuyPopupView.setDismissListener(() -> mPresenter.getCourseDetail(mCourseId));
        // Width capped at 285 dp, converted to pixels.
        new XPopup.Builder(this).maxWidth(ArmsUtils.dip2px(this, 285))
                .asCustom(mBuyPopupView).show();
    }

    /**
     * 分享: the course card with the QR code of its link, to a WeChat chat or moments.
     */
    private void showSharePopup() {
        if (mCourseBean == null) return;
        // A free course shows price 0 on the card; promotionLink is the link the card carries.
        mShareFullView = new ShareFullView(this, mCourseBean.cover, mCourseBean.promotionLink,
                mCourseBean.courseName, mCourseBean.isFree == 1 ? 0 : mCourseBean.price, mCourseBean.originalPrice);
        mShareFullView.setShareListener(new ShareFullView.BottomShareListener() {
            @Override
            public void onShareImgFriend() {
                // Both image shares pass false so share2WX takes the picture of this card; 0 and 1
                // pick the scene.
                mPresenter.requestPermissionToShare(0, false);
            }

            @Override
            public void onShareImgTimeLine() {
                mPresenter.requestPermissionToShare(1, false);
            }

            @Override
            public void onShareTextFriend() {
                // The text share needs WeChat installed and goes through
                // WXShareUtil.miniProgressShare.
                if (!QRCodeUtil.isWXinInstalled()) {
                    showMessage("请先安装微信");
                    return;
                }
                new WXShareUtil(CourseDetailActivity.this).miniProgressShare("");
            }
        });
        new XPopup.Builder(this).asCustom(mShareFullView).show();
    }

    /**
     * Saves the card of the open popup (the buy popup when isBuy, else the share popup) as a
     * picture and shares it to WeChat; position is the WeChat scene (0 chat, 1 moments).
     */
    @Override
    public void share2WX(int position, boolean isBuy) {
        // The flag picks which popup field is used, so that popup must have been built first.
        View view = isBuy ? mBuyPopupView.getContentView() : mShareFullView.getContentView();
        // Loading is hidden both before the picture is taken and in its callback.
        hideLoading();
        QRCodeUtil.viewShot(view, "", (bitmap, savePath) -> {
            hideLoading();
            // An empty save path means no picture was saved, and nothing is shared.
            if (!TextUtils.isEmpty(savePath)) {
                Timber.d("path%s", savePath);
                if (!QRCodeUtil.isWXinInstalled()) {
                    showMessage("请先安装微信");
                    return;
                }
                new WXShareUtil(this).share2WX(position, savePath);
            }
        });
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here, before any toast is built.
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // Started through ArmsUtils rather than through this activity.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
