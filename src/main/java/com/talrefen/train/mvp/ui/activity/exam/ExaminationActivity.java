/*
 * Hosts an online exam as three pages in one content container: a start page, the exam itself, and
 * a completion page. It reads the exam id, mode, name and course id from the launch intent and
 * adds the start page on a fresh launch. From then on the pages change only through integer states
 * posted on the "REPLACE_EXAM" event bus channel, and each state swaps in a new page with a slide
 * animation. The last page swapped in is kept in fragment, which onBackPressed reads to decide
 * whether back may leave the screen or must first ask to submit the exam.
 */
package com.talrefen.train.mvp.ui.activity.exam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talrefen.train.R;
import com.talrefen.train.di.component.DaggerExaminationComponent;
import com.talrefen.train.mvp.base.BaseTrainActivity;
import com.talrefen.train.mvp.contract.ExaminationContract;
import com.talrefen.train.mvp.presenter.ExaminationPresenter;
import com.talrefen.train.mvp.ui.fragment.exam.ExamCompleteFragment;
import com.talrefen.train.mvp.ui.fragment.exam.ExamFragment;
import com.talrefen.train.mvp.ui.fragment.exam.ExamStartFragment;
import com.talrefen.train.utils.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * @Description: 在线考试
 */
public class ExaminationActivity extends BaseTrainActivity<ExaminationPresenter>
    implements ExaminationContract.View {

  /**
   * Values carried on the "REPLACE_EXAM" channel; any other value falls through to the start page.
   */
  public static final int STATE_EXAM_START = 0;
  public static final int STATE_EXAM_ING = 1;
  public static final int STATE_EXAM_COMPLETE = 2;
  private int mCurrentState = STATE_EXAM_START;
  /**
   * Last fragment swapped in by an event, or the page restored with a re-created activity. It
   * stays null for the initial start screen, which is added directly, so back always leaves from
   * there.
   */
  Fragment fragment = null;
  private long mExamId;

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_examination;
  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    DaggerExaminationComponent.builder().appComponent(appComponent).view(this).build()
        .inject(this);
  }

  /**
   * The four extras written here are the ones initData reads back by the same keys.
   */
  public static void startActivity(Context context, long examId, int inExam, String title,
      String courseId) {
    Intent intent = new Intent(context, ExaminationActivity.class);
    intent.putExtra("examId", examId);
    intent.putExtra("inExam", inExam);
    intent.putExtra("examName", title);
    intent.putExtra("courseId", courseId);
    context.startActivity(intent);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // A missing examId reads as 0 and a missing inExam reads as 1.
    mExamId = getIntent().getLongExtra("examId", 0);
    inExam = getIntent().getIntExtra("inExam", 1);
    mExamName = getIntent().getStringExtra("examName");
    courseId = getIntent().getStringExtra("courseId");

    // Adds the "考试" suffix only when the name does not already end with it, so a name that already
    // ends in "考试" is left as it is.
    if (!mExamName.endsWith("考试")) {
      mExamName += "考试";
    }

    setTitle(mExamName);
    // A re-created activity keeps the page the system restored, so back still knows an exam page.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.examination_content, ExamStartFragment.newInstance(mExamId, inExam, courseId))
          .commit();
    } else {
      fragment = getSupportFragmentManager().findFragmentById(R.id.examination_content);
    }
    initEventBus();
  }

  private String courseId;
  private int inExam;

  private void initEventBus() {
    // The observer is tied to this activity's lifecycle, so states are handled only while the
    // screen is active, and each one replaces the page currently shown.
    LiveEventBus.get("REPLACE_EXAM", Integer.class).observe(this, state -> {
      mCurrentState = state;
      switch (state) {
        case STATE_EXAM_START:
          mToolbar.setVisibility(View.VISIBLE);
          fragment = ExamStartFragment.newInstance(mExamId, inExam, courseId);
          break;
        case STATE_EXAM_ING:
          mToolbar.setVisibility(View.VISIBLE);
          fragment = ExamFragment.newInstance(mExamId, courseId);
          break;
        // This case leaves the toolbar as it was; only the start and exam states set it to
        // visible.
        case STATE_EXAM_COMPLETE:
          fragment = ExamCompleteFragment.newInstance(mExamId, courseId);
          break;
        default:
          fragment = ExamStartFragment.newInstance(mExamId, inExam, courseId);
      }
      // Replace, not add, so the container holds only one exam page at a time.
      getSupportFragmentManager().beginTransaction()
          .setCustomAnimations(R.anim.translate_right_to_center, R.anim.translate_center_to_left)
          .replace(R.id.examination_content, fragment)
          .commit();
    });
  }

  @Override
  public void showMessage(String message) {
    Preconditions.checkNotNull(message);
    ToastUtils.showToast(this, message);
  }

  @Override
  public void launchActivity(Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void killMyself() {
    finish();
  }

  @Override
  public void onBackPressed() {
    // While the exam page is shown, back opens that page's submit dialog instead of leaving. From
    // the start or completion page, or from the start page added at launch, it posts 1 on
    // "REFRESH_EXAM" and then closes as usual.
    if (fragment != null && fragment instanceof ExamFragment) {
      ((ExamFragment) fragment).showCommitDialog();
    } else {
      LiveEventBus.get("REFRESH_EXAM").post(1);
      super.onBackPressed();
    }
  }

  /**
   * Same suffix rule as initData, so a title passed in later also ends in "考试" on the toolbar.
   */
  public void setExamTitle(String title) {
    mExamName = title;
    if (!mExamName.endsWith("考试")) {
      mExamName += "考试";
    }
    setTitle(mExamName);
  }

  private String mExamName;

  public String getExamName() {
    return mExamName;
  }
}
