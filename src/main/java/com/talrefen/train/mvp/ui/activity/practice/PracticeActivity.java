/*
 * Hosts a practice session in a single fragment container that switches between a start page and a
 * practicing page. initData reads the exam id, name and course id that startActivity puts in the
 * intent, turns the name into a practice title, adds the start page on first creation and then
 * subscribes to the "REPLACE_PRACTICE" event. Each Integer posted on that event becomes
 * mCurrentState and replaces the shown fragment, sliding in from the left only for STATE_COMPLETE.
 * While practicing, back posts STATE_COMPLETE instead of leaving. setLastQuestionId must run
 * before a STATE_PRACTICE event for the practicing page to receive that id.
 */
package com.talrefen.train.mvp.ui.activity.practice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talrefen.train.R;
import com.talrefen.train.di.component.DaggerPracticeComponent;
import com.talrefen.train.mvp.base.BaseTrainActivity;
import com.talrefen.train.mvp.base.BaseTrainFragment;
import com.talrefen.train.mvp.contract.PracticeContract;
import com.talrefen.train.mvp.presenter.PracticePresenter;
import com.talrefen.train.mvp.ui.fragment.practice.PracticeStartFragment;
import com.talrefen.train.mvp.ui.fragment.practice.PracticingFragment;
import com.talrefen.train.utils.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 练习Activity
 */

public class PracticeActivity extends BaseTrainActivity<PracticePresenter> implements PracticeContract.View {

    /**
     * Values posted on "REPLACE_PRACTICE". Any other value shows the start page with STATE_START,
     * though mCurrentState still stores the value that was posted.
     */
    public static final int STATE_START = 0;
    public static final int STATE_PRACTICE = 1;
    public static final int STATE_COMPLETE = 2;
    /**
     * onBackPressed reads this. Every bus event sets it, and so does a restored
     * PracticingFragment.
     */
    private int mCurrentState = STATE_START;
    private String mExamName;
    private long mExamId;
    private String mCourseId;
    /**
     * The PracticingFragment gets the value held when a STATE_PRACTICE event arrives, or 0 if this
     * was never set.
     */
    private long lastQuestionId = 0L;

    public void setLastQuestionId(long lastQuestionId) {
        this.lastQuestionId = lastQuestionId;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPracticeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * The extra keys must match the ones initData reads back.
     */
    public static void startActivity(Context context, long examId, String examName, String courseId) {
        Intent intent = new Intent(context, PracticeActivity.class);
        intent.putExtra("examId", examId);
        intent.putExtra("examName", examName);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_practice;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // If the examId extra is missing, the id is 0.
        mExamId = getIntent().getLongExtra("examId", 0L);
        mExamName = getIntent().getStringExtra("examName");
        mCourseId = getIntent().getStringExtra("courseId");
        // examName must be present, because endsWith is called on it directly; startActivity
        // always supplies it.
        if (mExamName.endsWith("考试")) {
            // Subtracting 2 removes exactly the two characters of the "考试" suffix, so a name
            // ending in 考试 ends in 练习 instead.
            mExamName = mExamName.substring(0, mExamName.length() - 2) + "练习";
        } else {
            mExamName = mExamName + "练习";
        }
        this.setTitle(mExamName);

        // The first page is always the start page with STATE_START. Later pages swap in
        // through the event observer below. A re-created activity keeps the page the system
        // restored, and back still knows a restored practice page.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.practice_content, PracticeStartFragment.newInstance(mExamId, STATE_START, mCourseId)).commit();
        } else if (getSupportFragmentManager().findFragmentById(R.id.practice_content) instanceof PracticingFragment) {
            mCurrentState = STATE_PRACTICE;
        }
        // observe(this, ...) binds the observer to this activity's lifecycle, so each re-creation
        // registers a new one.
        initEventBus();
    }

    private void initEventBus() {
        LiveEventBus
                .get("REPLACE_PRACTICE", Integer.class)
                .observe(this, status -> {
                    // This is stored before the switch, so the back handling sees the raw posted
                    // state even when the default branch runs.
                    mCurrentState = status;
                    BaseTrainFragment fragment;
                    switch (status) {
                        case STATE_START:
                            fragment = PracticeStartFragment.newInstance(mExamId, status, mCourseId);
                            break;
                        case STATE_PRACTICE:
                            // The fragment receives the lastQuestionId held at the moment the
                            // event is handled.
                            fragment = PracticingFragment.newInstance(mExamId, lastQuestionId, mCourseId);
                            break;
                        case STATE_COMPLETE:
                            fragment = PracticeStartFragment.newInstance(mExamId, status, mCourseId);
                            break;
                        default:
                            fragment = PracticeStartFragment.newInstance(mExamId, STATE_START, mCourseId);
                            break;
                    }
                    // Start and practice pages enter from the right. The complete page uses the
                    // reverse animation, entering from the left and pushing the old page out to
                    // the right.
                    if (mCurrentState != STATE_COMPLETE) {
                        getSupportFragmentManager()
                                .beginTransaction()
                                .setCustomAnimations(R.anim.translate_right_to_center, R.anim.translate_center_to_left)
                                .replace(R.id.practice_content, fragment)
                                .commit();
                    } else {
                        getSupportFragmentManager()
                                .beginTransaction()
                                .setCustomAnimations(R.anim.translate_left_to_center, R.anim.translate_center_to_right)
                                .replace(R.id.practice_content, fragment)
                                .commit();
                    }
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
        // This is the contract's close action; it finishes the activity.
        finish();
    }

    public void setPracticeTitle(String title) {
    }

    @Override
    public void onBackPressed() {
        if (mCurrentState == STATE_PRACTICE) {
            // The observer swaps in the start page with STATE_COMPLETE and sets mCurrentState to
            // 2, so a second back press leaves the activity.
            LiveEventBus.get("REPLACE_PRACTICE").post(STATE_COMPLETE);
        } else {
            super.onBackPressed();
        }
    }

}
