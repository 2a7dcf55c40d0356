/*
 * Robolectric tests that drive the exam and the practice from the certificate screen with a real
 * login. They check the countdown, hand-in, scoring, resuming, the per-type answer rules, the
 * answer card, the summary figures and surviving re-creation. Helpers log in once per Phone and
 * open the certificate the same way the learning-outcome list does. From there the exam starts
 * through btn_exam_start and practice opens through btn_exam_test. Questions live in a ViewPager2
 * whose current page the helpers read and tap, so page, question and pick only work once questions
 * have loaded. An empty string or null stands for no page.
 */
package com.talrefen.train.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrefen.train.Phone;
import com.talrefen.train.R;
import com.talrefen.train.mvp.model.entity.exam.QuestionBean;
import com.talrefen.train.mvp.ui.activity.MainActivity;
import com.talrefen.train.mvp.ui.activity.cert.CertInfoActivity;
import com.talrefen.train.mvp.ui.activity.exam.ExaminationActivity;
import com.talrefen.train.mvp.ui.activity.practice.PracticeActivity;
import com.talrefen.train.mvp.ui.fragment.practice.PracticingFragment;
import com.talrefen.train.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The exam and practice jobs, started from a certificate the user is working towards (育婴师证书: exam 502, 5
 * questions of 20 points, 1200 s, pass 60; account 13800000001 bought its course 1004; practice
 * through the same row's "查看试卷"), and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest {
    /**
     * The fields are package-private but reset per test: a fresh Phone before each test and closed
     * after it.
     */
    Phone phone;
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        phone = Phone.boot();
    }

    @After
    public void tearDown() {
        phone.close();
    }

    @Test
    public void examFromCertificate_answerEachTypeHandInPassOffersCertificate() {
        openCertificate();
        phone.click("btn_exam_start");
        // The intro page is ready once it shows the pass rule; the question count and minutes come
        // from the exam (5 questions, 1200 s = 20 min).
        assertTrue(phone.await(() -> phone.top() instanceof ExaminationActivity && phone.shows("总分100，60分以上通过")));
        assertEquals("5", text("tv_p_num"));
        assertEquals("20", text("tv_e_time"));
        assertEquals("育婴师考试", phone.top().getTitle().toString());
        phone.click("开始考试");
        // The running count reads answered over total and starts at 0/5.
        assertTrue(phone.await(() -> question().startsWith("1. ")));
        assertEquals("0/5", text("tv_total_num"));

        // single choice: a tap answers and moves on
        pick("6个月左右");
        assertEquals("2. 促进婴幼儿语言发展的做法有？（多选）", question());
        assertEquals("1/5", text("tv_total_num"));
        assertFalse("已是最后一道题".equals(ShadowToast.getTextOfLatestToast()));
        // multiple choice: taps toggle, the confirm button answers
        pick("多与宝宝说话");
        pick("给宝宝读绘本");
        pick("回应宝宝的发声");
        assertTrue(question().startsWith("2. "));
        // A multiple-choice question waits for the confirm button on its current page before it is
        // answered and moves on.
        phone.click(page().findViewById(R.id.btn_question_confirm));
        assertTrue(question().startsWith("3. "));
        pick("错误");
        pick("16-20小时");
        assertTrue(question().startsWith("5. "));
        pick("物理降温");
        // the last question stays, with its toast
        assertTrue(question().startsWith("5. "));
        assertEquals("已是最后一道题", ShadowToast.getTextOfLatestToast());
        assertEquals("5/5", text("tv_total_num"));

        // the answer card jumps to a question
        phone.click("tv_total_num");
        assertEquals("已答5题，共5题", text("tv_card_count"));
        // The card's number cells are found by their text, so "2" is the first view reading
        // exactly 2 in the card.
        phone.click(withText(phone.find("rv_exam_card"), "2"));
        assertTrue(question().startsWith("2. "));

        phone.click("btn_exam_commit");
        assertEquals("确认交卷", text("tv_commit_title"));
        assertTrue(text("tv_commit_content").endsWith("\n确定要交卷吗？"));
        // All 5 answers are correct at 20 points each, so the score is 100 and the pass view
        // offers the certificate in place of practice.
        phone.click("btn_commit_confirm");
        assertTrue(phone.await(() -> phone.shows("恭喜你通过本次考试")));
        assertEquals("100", text("tv_exam_score"));
        assertEquals(View.GONE, phone.find("btn_exam_practice").getVisibility());
        assertEquals("查看证书", text("btn_exam_again"));

        phone.click("btn_exam_again");
        assertTrue(phone.top() instanceof CertInfoActivity);
        // The certificate screen then shows the new grade.
        assertTrue(phone.await(() -> phone.shows("考试成绩100分，已通过")));
    }

    @Test
    public void countdownFromFullDurationThenFromTimeLeft_handInDialogShowsTimeLeft_answersKeptOnServer() {
        startExam();
        // The first reading is taken shortly after the start, so it is expected just under 1200 s.
        long full = seconds(text("tv_exam_time"));
        assertTrue("new exam counts down from 1200 s: " + full, full > 1190 && full < 1200);

        // Advancing the main looper's clock by 60 s runs the countdown's ticks without waiting in
        // real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        String left = text("tv_exam_time");
        // After 60 s the time left is expected at least 55 s below the first reading.
        assertTrue(seconds(left) < full - 55);
        // hand-in button and Back both show the time left, not the starting time
        phone.find("btn_exam_commit").performClick();
        assertEquals("剩余时间：" + left + "\n还有5道题未作答，确定要交卷吗？", text("tv_commit_content"));
        phone.click("btn_commit_cancel");
        assertFalse(phone.shows("确认交卷"));
        left = text("tv_exam_time");
        // Back opens the same dialog, quoting the time left at that moment.
        phone.top().onBackPressed();
        assertEquals("剩余时间：" + left + "\n还有5道题未作答，确定要交卷吗？", text("tv_commit_content"));
        phone.click("btn_commit_cancel");

        pick("2个月");
        assertTrue(question().startsWith("2. "));
        // the app is closed mid-exam; a few seconds later the user comes back
        phone.top().finish();
        phone.idle(4000);
        openCertificate();
        phone.click("btn_exam_start");
        assertTrue(phone.await(() -> phone.shows("继续考试")));
        phone.click("继续考试");
        assertTrue(phone.await(() -> question().startsWith("1. ") && !text("tv_exam_time").equals("12分30秒")));
        long resumed = seconds(text("tv_exam_time"));
        // Resuming must count down from the time left, so at most 1196 s (1200 minus the 4 s away)
        // and well above a fresh start minus the idle time, with the one earlier answer still
        // counted.
        assertTrue("resumed exam counts down from the time left: " + resumed, resumed <= 1196 && resumed > 1100);
        assertEquals("1/5", text("tv_total_num"));
    }

    @Test
    public void timeUpForcesHandIn_failOffersPracticeAndRetake() {
        startExam();
        pick("6个月左右");
        // Idling the full 1200 s runs the timer to zero, which opens a hand-in dialog with no
        // cancel button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1200));
        phone.idle(100);
        assertEquals("0分0秒", text("tv_exam_time"));
        assertEquals("考试时间到", text("tv_commit_title"));
        assertFalse(phone.find("btn_commit_cancel").isShown());
        // neither Back nor the question buttons get past it
        phone.back();
        phone.click("btn_q_next");
        // The next button still turns the page behind the dialog, but the time-up dialog stays.
        assertTrue(question().startsWith("2. "));
        assertEquals("考试时间到", text("tv_commit_title"));

        phone.click("btn_commit_confirm");
        assertTrue(phone.await(() -> phone.shows("考试未通过")));
        // Only the first answer was given and it was correct, so 1 × 20 = 20, below the 60 needed
        // to pass.
        assertEquals("20", text("tv_exam_score"));
        assertEquals("重新考试", text("btn_exam_again"));
        phone.click("去练习");
        assertTrue(phone.top() instanceof PracticeActivity);
        assertEquals("育婴师练习", phone.top().getTitle().toString());
        phone.back();
        phone.idle(300);
        // The short pause lets the exam screen settle after returning from practice.
        phone.click("重新考试");
        assertTrue(phone.await(() -> phone.shows("开始考试")));
        // leaving refreshes the certificate screen with the grade
        phone.back();
        assertTrue(phone.top() instanceof CertInfoActivity);
        // Back from the exam refreshes the certificate row with the failed grade.
        assertTrue(phone.await(() -> phone.shows("20分未过，我要考试")));
    }

    @Test
    public void practiceFromCertificate_judgedAtOnce_backToRefreshedSummary_resumesWhereLeft() {
        openPractice();
        assertEquals("育婴师证书练习", phone.top().getTitle().toString());
        // A new practice has nothing answered: all 5 unresolved and 0% accuracy.
        assertEquals("0题    题目总数5题", text("tv_practice_total"));
        assertEquals("5", text("tv_practice_unresolved_num"));
        assertEquals("0%", text("tv_practice_accuracy"));
        assertEquals("开始练习", text("btn_practice_start"));
        assertFalse(phone.find("btn_practice_exit").isShown());

        start();
        assertTrue(question().startsWith("1. "));
        pick("2个月");
        // A single-choice answer is judged at once; choosing again replaces the earlier answer, so
        // right and wrong swap and the answered count stays 1/5.
        assertEquals("回答错误，正确答案：C", result());
        assertCounts("0", "1", "1/5");
        pick("6个月左右");
        assertEquals("回答正确", result());
        assertCounts("1", "0", "1/5");
        phone.click("btn_q_next");
        pick("长时间看电视");
        phone.click(page().findViewById(R.id.btn_question_confirm));
        assertTrue(result().startsWith("回答错误"));
        assertCounts("1", "1", "2/5");

        phone.back();
        assertTrue(phone.await(() -> phone.shows("继续练习")));
        assertEquals("2题    题目总数5题", text("tv_practice_total"));
        assertEquals("3", text("tv_practice_unresolved_num"));
        assertEquals("1", text("tv_practice_right_num"));
        assertEquals("1", text("tv_practice_wrong_num"));
        // 2 of 5 answered gives 40%, and 1 right of those 2 gives 50% accuracy.
        assertEquals("40%", text("tv_practice_total_num"));
        assertEquals("50%", text("tv_practice_accuracy"));
        assertFalse(phone.find("tv_practice_clear").isShown());

        start();
        // Starting again resumes at the last question answered, with its judged result still
        // shown.
        assertTrue(question().startsWith("2. "));
        assertTrue(result().startsWith("回答错误"));
        assertCounts("1", "1", "2/5");
        phone.back();
        // Back from the questions returns to the summary, which offers exiting the practice.
        assertTrue(phone.await(() -> phone.shows("退出练习")));
        phone.click("退出练习");
        assertTrue(phone.top() instanceof CertInfoActivity);
    }

    @Test
    public void selectionRulesPerQuestionType_countsFollowReAnswers_answerCard() {
        openPractice();
        start();
        // single choice: each tap answers at once and keeps only that option
        pick("6个月左右");
        assertCounts("1", "0", "1/5");
        pick("4个月");
        assertEquals("回答错误，正确答案：C", result());
        assertCounts("0", "1", "1/5");

        // multiple choice: taps toggle and nothing is judged until confirmed
        phone.click("btn_q_next");
        pick("多与宝宝说话");
        assertFalse(page().findViewById(R.id.tv_question_result).isShown());
        // A second tap on the same option deselects it, so confirming with nothing chosen gives a
        // toast and counts nothing.
        pick("多与宝宝说话");
        phone.click(page().findViewById(R.id.btn_question_confirm));
        assertEquals("请选择答案", ShadowToast.getTextOfLatestToast());
        assertCounts("0", "1", "1/5");
        // The wrong option is tapped twice and so ends deselected, leaving the three correct
        // options for the confirm.
        for (String option : new String[]{"多与宝宝说话", "给宝宝读绘本", "长时间看电视", "回应宝宝的发声", "长时间看电视"}) {
            pick(option);
        }
        phone.click(page().findViewById(R.id.btn_question_confirm));
        assertEquals("回答正确", result());
        assertCounts("1", "1", "2/5");

        // true/false: one tap answers
        phone.click("btn_q_next");
        pick("正确");
        assertEquals("回答错误，正确答案：B", result());
        assertCounts("1", "2", "3/5");

        phone.click("tv_p_wrong_num");
        // The card summary counts right and wrong answers against the total.
        assertEquals("答对1题，答错2题，共5题", text("tv_card_count"));
        phone.click(withText(phone.find("rv_exam_card"), "1"));
        assertTrue(question().startsWith("1. "));
    }

    @Test
    public void resetAsksFirstThenClearsTheSummary() {
        openPractice();
        start();
        pick("2个月");
        phone.back();
        phone.click("退出练习");
        openPractice();
        // Reopening practice shows the earlier wrong answer and offers to continue.
        assertEquals("1", text("tv_practice_wrong_num"));
        assertEquals("继续练习", text("btn_practice_start"));

        phone.click("tv_practice_clear");
        assertTrue(phone.shows("是否清除已有练习数据"));
        // Cancelling the confirmation leaves the summary unchanged.
        phone.click("取消");
        assertEquals("1", text("tv_practice_wrong_num"));
        phone.click("tv_practice_clear");
        phone.click("确定");
        assertTrue(phone.await(() -> phone.shows("开始练习")));
        // Confirming clears the data and the summary returns to its starting figures.
        assertEquals("练习数据已清除", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text("tv_practice_wrong_num"));
        assertEquals("5", text("tv_practice_unresolved_num"));
        assertEquals("0%", text("tv_practice_accuracy"));
    }

    @Test
    public void resumesAtTheLastQuestionsPlaceInTheListEvenWhenSortNumbersHaveGaps() {
        openPractice();
        start();
        phone.click("btn_q_next");
        phone.click("btn_q_next");
        pick("正确");
        phone.back();
        assertTrue(phone.await(() -> phone.shows("继续练习")));
        start();
        // Practice resumes at the third question, the last one answered.
        assertTrue(question().startsWith("3. "));

        // a paper whose sort numbers have gaps (questions taken out of the bank)
        List<QuestionBean> paper = new Gson().fromJson("["
                + "{practiceQuestionId:5021,questionType:1,sort:2,questionContent:'q1',optionList:[]},"
                + "{practiceQuestionId:5022,questionType:1,sort:4,questionContent:'q2',optionList:[]},"
                + "{practiceQuestionId:5023,questionType:3,sort:6,questionContent:'q3',optionList:[]},"
                + "{practiceQuestionId:5024,questionType:1,sort:8,questionContent:'q4',optionList:[]}]",
                new TypeToken<List<QuestionBean>>() { }.getType());
        PracticingFragment fragment = (PracticingFragment) ((PracticeActivity) phone.top())
                .getSupportFragmentManager().findFragmentById(R.id.practice_content);
        // The paper is swapped with no answered ids while the screen remembers the third place, so
        // sorts 2, 4, 6 and 8 must resume at the third entry (sort 6), numbered 3 by its place in
        // the list.
        fragment.setPracticeQuestion(paper, new HashSet<>());
        phone.idle(300);
        assertEquals("3. q3", question());
    }

    /** The system re-creates the screen (the phone is turned): each page comes back as it was. */
    @Test
    public void examAndPracticePagesSurviveTheScreenBeingRecreated() {
        openCertificate();
        phone.click("btn_exam_start");
        assertTrue(phone.await(() -> phone.shows("开始考试")));
        // rotate re-creates the activity; the exam screen must come back with a single fragment,
        // not a second one added on top.
        phone.rotate();
        assertTrue(phone.await(() -> phone.shows("总分100，60分以上通过")));
        assertEquals(1, ((ExaminationActivity) phone.top()).getSupportFragmentManager().getFragments().size());
        phone.click("开始考试");
        assertTrue(phone.await(() -> question().startsWith("1. ")));
        pick("6个月左右");
        phone.rotate();
        // The answer given before re-creation is kept: still on question 1 with 1/5 answered.
        assertTrue(phone.await(() -> question().startsWith("1. ") && "1/5".equals(text("tv_total_num"))));
        // Back still asks to hand in
        phone.back();
        assertEquals("确认交卷", text("tv_commit_title"));
        phone.click("btn_commit_confirm");
        assertTrue(phone.await(() -> phone.shows("考试未通过")));
        phone.rotate();
        // The result page also survives re-creation with its score of 20.
        assertTrue(phone.await(() -> "20".equals(text("tv_exam_score"))));
        phone.back();

        openPractice();
        phone.rotate();
        assertEquals(1, ((PracticeActivity) phone.top()).getSupportFragmentManager().getFragments().size());
        start();
        pick("2个月");
        phone.rotate();
        assertTrue(phone.await(() -> question().startsWith("1. ") && "1/5".equals(text("tv_total_num"))));
        // Back leads to the practice summary, not out of the screen
        phone.back();
        assertTrue(phone.await(() -> phone.shows("退出练习")));
        assertTrue(phone.top() instanceof PracticeActivity);
    }

    /** The questions have not loaded (the network is gone as the screen is re-created): next does nothing. */
    @Test
    public void nextBeforeTheQuestionsLoadDoesNothing() {
        startExam();
        // With the server stopped, re-creation cannot reload the questions, so the pager has none,
        // the count reads 0/0, and next only shows the last-question toast.
        phone.server.stop();
        phone.rotate();
        phone.click("btn_q_next");
        assertEquals("已是最后一道题", ShadowToast.getTextOfLatestToast());
        assertEquals("0/0", text("tv_total_num"));
    }

    // ---- helpers

    /** Logs in on the login screen, then opens the certificate from the learning-outcome list. */
    void openCertificate() {
        // Logs in only when no one is logged in yet, so later calls in the same test reuse the
        // session.
        if (!PreferenceUtils.isLogin()) {
            phone.launch(new Intent(app, MainActivity.class));
            phone.click("我的");
            phone.type("et_login_tel", "13800000001");
            phone.type("et_login_pwd", "abc123");
            phone.click("btn_login");
            assertTrue(phone.await(() -> phone.top() instanceof MainActivity && PreferenceUtils.getIdentify()));
        }
        // Opens certificate 2 directly through the screen's own starter, as the learning-outcome
        // list does, with result 2 for a certificate still to be obtained.
        CertInfoActivity.startActivity(phone.top(), "2", "育婴师证书", 2);
        assertTrue(phone.await(() -> phone.top() instanceof CertInfoActivity && phone.shows("我要考试")));
    }

    void startExam() {
        openCertificate();
        phone.click("btn_exam_start");
        // The exam intro is ready once its start button shows; the first question then loads.
        assertTrue(phone.await(() -> phone.shows("开始考试")));
        phone.click("开始考试");
        assertTrue(phone.await(() -> question().startsWith("1. ")));
    }

    String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    static long seconds(String time) {
        // Parses the timer's minutes-and-seconds text, so "12分30秒" gives 12 × 60 + 30 = 750; any
        // other form fails the assertion with the text as message.
        Matcher m = Pattern.compile("(\\d+)分(\\d+)秒").matcher(time);
        assertTrue(time, m.matches());
        return Long.parseLong(m.group(1)) * 60 + Long.parseLong(m.group(2));
    }

    void openPractice() {
        // Opens the certificate first only when it is not already on top, so practice can be
        // reopened straight from it.
        if (!(phone.top() instanceof CertInfoActivity)) openCertificate();
        phone.click("btn_exam_test");
        assertTrue(phone.await(() -> phone.top() instanceof PracticeActivity && phone.shows("练习")
                && !text("tv_practice_total").isEmpty()));
    }

    void start() {
        phone.click("btn_practice_start");
        // A question has loaded once the current page has non-empty question text.
        assertTrue(phone.await(() -> !question().isEmpty()));
    }

    String result() {
        View v = page().findViewById(R.id.tv_question_result);
        // An empty string means no result is shown yet, as with an unconfirmed multiple-choice
        // question.
        return v.isShown() ? ((TextView) v).getText().toString() : "";
    }

    void assertCounts(String right, String wrong, String done) {
        // Right, wrong and answered counts are compared as one string, so a failure shows all
        // three together.
        assertEquals(right + "/" + wrong + " " + done,
                text("tv_p_right_num") + "/" + text("tv_p_wrong_num") + " " + text("tv_total_num"));
    }
    /** The page of the question shown now. */
    View page() {
        // The exam pager is tried first, then the practice pager; null when neither is on screen.
        ViewPager2 pager = (ViewPager2) phone.find("vp_exam_question");
        if (pager == null) pager = (ViewPager2) phone.find("vp_practice_question");
        if (pager == null) return null;
        // A ViewPager2's first child is its inner RecyclerView, whose layout manager gives the
        // view at the current item, or null before layout.
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        return list.getLayoutManager() == null ? null : list.getLayoutManager().findViewByPosition(pager.getCurrentItem());
    }

    String question() {
        View page = page();
        // An empty string when no page is laid out yet, which lets waits poll safely.
        return page == null ? "" : ((TextView) page.findViewById(R.id.tv_question_content)).getText().toString();
    }

    /** Taps an option of the question shown now. */
    void pick(String option) {
        View v = withText(page(), option);
        // Fails with the question text when the option is absent, so a wrong page shows up in the
        // error.
        if (v == null) throw new IllegalArgumentException("no option " + option + " on " + question());
        phone.click(v);
    }

    static View withText(View v, String text) {
        // A depth-first search returning the first TextView whose text equals the given text; a
        // null view matches nothing and yields null.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
