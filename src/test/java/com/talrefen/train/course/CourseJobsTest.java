package com.talrefen.train.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.lxj.xpopup.impl.ImageViewerPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrefen.train.Phone;
import com.talrefen.train.constant.CommonConstants;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.talrefen.train.mvp.ui.activity.MainActivity;
import com.talrefen.train.mvp.ui.activity.cert.CertInfoActivity;
import com.talrefen.train.mvp.ui.activity.course.CommentActivity;
import com.talrefen.train.mvp.ui.activity.course.CourseDetailActivity;
import com.talrefen.train.mvp.ui.activity.course.NewCommentActivity;
import com.talrefen.train.mvp.ui.activity.exam.ExaminationActivity;
import com.talrefen.train.mvp.ui.activity.mine.LoginActivity;
import com.talrefen.train.mvp.ui.activity.practice.PracticeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The course jobs, each from where a user starts it, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {
    /**
     * A new Phone is booted before every test and closed after it, so each test starts from its
     * own phone and server.
     */
    private Phone phone;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        phone = Phone.boot();
    }

    @After
    public void tearDown() {
        phone.close();
    }

    // ---- jobs

    @Test
    public void courseTabSortsPagesToTheEndRefreshesAndOpensDetail() {
        // The first page holds 10 courses; each load-more adds up to 10, so the list goes 10, 20,
        // 24.
        openCourseTab();
        assertTrue(phone.shows("月嫂基础护理"));
        phone.click("月嫂基础护理");
        assertTrue(phone.top() instanceof CourseDetailActivity);
        phone.back();

        // loadMore returns whether the refresh layout accepted an automatic load-more, so the test
        // waits until it is accepted and then until the page has arrived.
        assertTrue(phone.await(this::loadMore) && phone.await(() -> courses().size() == 20));
        assertTrue(phone.await(this::loadMore) && phone.await(() -> courses().size() == 24));
        // Once all 24 courses are in, a further load-more is expected to be refused.
        phone.idle(1000);
        assertFalse(loadMore());
        // a new sort starts at page 1 and may page again after the last list ended
        phone.click("最新");
        assertTrue(phone.await(() -> courses().size() == 10 && courses().get(0).equals("雇主心理与服务意识")));
        assertTrue(phone.await(this::loadMore) && phone.await(() -> courses().size() == 20));
        phone.click("最热");
        assertTrue(phone.await(() -> courses().get(0).equals("家政服务礼仪")));
        phone.click("销量");
        assertTrue(phone.await(() -> courses().get(0).equals("家常菜烹饪")));
        assertTrue(phone.await(this::loadMore) && phone.await(() -> courses().size() == 20));
        // autoRefresh reloads page 1 under the current sales sort, so the list drops back to 10
        // rows with the same first course.
        assertTrue(phone.await(() -> ((SmartRefreshLayout) phone.find("swipe_layout")).autoRefresh()));
        assertTrue(phone.await(() -> courses().size() == 10 && courses().get(0).equals("家常菜烹饪")));
    }

    @Test
    public void filterPopupOffersServerCategoriesAndPricesAndConfirmReloadsWithTheFilter() {
        openCourseTab();
        phone.click("筛选");
        for (String chip : new String[]{"母婴护理", "养老护理", "家居保洁", "烹饪营养", "职业素养", "收费", "免费试学", "免费"}) {
            assertNotNull(chip, inPopup(chip));
        }
        // This chip is picked and then cleared by reset, so only the three chips chosen after the
        // reset are applied on confirm.
        phone.click(inPopup("家居保洁"));
        phone.click(inPopup("重置"));
        phone.click(inPopup("养老护理"));
        phone.click(inPopup("职业素养"));
        phone.click(inPopup("免费"));
        phone.click(inPopup("确定"));
        assertFalse(popup().isShowing());
        // The combined category and price filter is expected to leave exactly these two courses,
        // in this order.
        assertTrue(phone.await(() -> courses().equals(List.of("老年人营养膳食", "家政服务礼仪"))));

        phone.click("筛选");
        // Resetting and confirming with no chips reloads the unfiltered first page of 10.
        phone.click(inPopup("重置"));
        phone.click(inPopup("确定"));
        assertTrue(phone.await(() -> courses().size() == 10 && courses().get(0).equals("月嫂基础护理")));
    }

    @Test
    public void detailShowsInfoChapterTreeExamCommentsRecommendationsOrCombinationCatalogue() {
        openDetail("1001");
        assertEquals("月嫂基础护理", text("tv_course_title"));
        assertEquals("￥299.00", text("tv_course_price"));
        assertEquals("￥399.00", text("tv_course_original_price"));
        assertTrue(phone.find("btn_buy").isShown());
        // one row per detail image, each with its image
        RecyclerView images = (RecyclerView) phone.find("rv_course_detail");
        // Image rows are counted on the adapter, and the drawables are then awaited on the
        // laid-out child views, because images load after the rows appear.
        assertEquals(2, images.getAdapter().getItemCount());
        assertTrue(phone.await(() -> images.getChildCount() == 2 && ((ImageView) images.getChildAt(0)).getDrawable() != null
                && ((ImageView) images.getChildAt(1)).getDrawable() != null));
        // the chapter tree: groups with their chapters, trial chapters tagged
        assertEquals(9, items("rv_course_catalogue"));
        assertTrue(phone.shows("第二章 核心知识") && phone.shows("核心知识讲解（上）") && phone.shows("试看"));
        assertEquals("考试时长20分钟，共5题，60 分以上通过考试", text("tv_course_exam_content"));
        assertEquals("(8)", text("tv_course_comment_number"));
        assertEquals(5, items("rv_course_comment"));
        assertTrue(phone.shows("考证前必看。"));
        assertEquals(23, items("rv_course_recommend"));
        phone.back();

        openDetail("1020");
        // A combination course lists its member courses in place of a chapter tree and has no exam
        // section.
        assertEquals("3门课程 · 共18课时 · 300人在学", text("tv_course_period"));
        assertTrue(phone.await(() -> items("rv_combination_course_catalogue") == 3));
        assertTrue(phone.shows("产妇月子餐搭配"));
        assertFalse(phone.find("rv_course_catalogue").isShown());
        assertFalse(phone.find("group_exam").isShown() || phone.shows("考试时长"));
    }

    @Test
    public void playsLastWatchedChapterFirstAndSendsWatchProgressOnSwitchAndLeave() {
        login("13800000001");
        openDetail("1002");
        // This account has already bought course 1002, so the buy bar is hidden and
        // continue-learning resumes the last watched chapter.
        assertFalse(phone.find("btn_buy").isShown());
        phone.click("继续学习");
        assertTrue(player().startsWith("岗位职责与职业要求 播放中"));
        phone.click("实操演示");
        // Three seconds are watched here, so switching chapters must report at least 3 for the
        // chapter being left.
        phone.idle(3000);
        phone.click("考核要点与复习");
        assertTrue(player().startsWith("考核要点与复习 播放中"));
        assertTrue(phone.await(() -> phone.server.watchRecords("13800000001").getOrDefault("100205", 0) >= 3));
        // Two seconds on the last chapter, then leaving the screen must report at least 2 for it.
        phone.idle(2000);
        phone.back();
        assertFalse(phone.top() instanceof CourseDetailActivity);
        assertTrue(phone.await(() -> phone.server.watchRecords("13800000001").getOrDefault("100206", 0) >= 2));
    }

    @Test
    public void buyingPlacesAnUnpaidOrderAndAnOffShelfCourseClosesWithItsMessage() {
        login("13800000002");
        openDetail("1001");
        phone.click("立即购买");
        assertTrue(phone.shows("扫码购买课程"));
        assertNotNull(((ImageView) phone.find("iv_share_code")).getDrawable());
        // Buying places one order on the server, still unpaid, while the screen shows a QR code to
        // pay by scanning.
        List<Map<String, Object>> orders = phone.server.orders("13800000002");
        assertEquals(1, orders.size());
        assertEquals("1001", orders.get(0).get("courseId"));
        assertEquals("UNPAID", orders.get(0).get("status"));
        phone.back();
        assertFalse(phone.shows("扫码购买课程"));
        assertTrue(phone.find("btn_buy").isShown());
        phone.back();

        openDetail("1025");
        phone.click("立即购买");
        // An off-shelf course shows the server's message as a toast and its detail screen closes.
        assertEquals("该课程已下架", ShadowToast.getTextOfLatestToast());
        assertFalse(phone.top() instanceof CourseDetailActivity);
    }

    @Test
    public void allCommentsArePagedToTheEnd() {
        openDetail("1019");
        assertEquals("(22)", text("tv_course_comment_number"));
        phone.click("查看全部");
        assertTrue(phone.top() instanceof CommentActivity);
        assertEquals("(22)", text("tv_comment_number"));
        RecyclerView list = (RecyclerView) phone.find("rv_comment");
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The comment screen loads 20 comments first and the last 2 on scrolling to the end, for
        // 22 in all.
        assertEquals(20, adapter.getData().size());
        list.scrollToPosition(adapter.getItemCount() - 1);
        assertTrue(phone.await(() -> adapter.getData().size() == 22));
        // A second scroll to the end must load nothing more, leaving the load-more module in its
        // End state.
        list.scrollToPosition(adapter.getItemCount() - 1);
        phone.idle(500);
        assertEquals(22, adapter.getData().size());
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
    }

    @Test
    public void writtenCommentWithRatingAppearsAndAnEmptyOneIsRefused() {
        login("13800000001");
        openDetail("1001");
        phone.click("写评论");
        assertTrue(phone.top() instanceof NewCommentActivity);
        phone.click("提交");
        assertTrue(phone.shows("评论不能为空"));
        // The empty comment is refused before anything reaches the server, which keeps its 8
        // comments.
        assertEquals(8, phone.server.comments("1001").size());

        phone.type("et_new_comment", "讲得很清楚，收获很大");
        // The counter reads typed characters over the 50 limit: the text has 10 characters.
        assertEquals("10/50", text("tv_new_comment_et"));
        ((RatingBar) phone.find("rb_new_comment")).setRating(4);
        phone.click("提交");
        assertTrue(phone.await(() -> phone.top() instanceof CourseDetailActivity && "(9)".equals(text("tv_course_comment_number"))));
        assertTrue(phone.shows("讲得很清楚，收获很大") && phone.shows("王秀兰"));
        // The new comment is first in the server's list and carries the 4 stars set on the rating
        // bar.
        assertEquals(4, phone.server.comments("1001").get(0).get("stars"));
    }

    @Test
    public void certificateShowsItsCoursesImageSavesItAndLeadsToPracticeAndExam() {
        login("13800000001");
        // as LearningOutcomeActivity opens an obtained certificate
        openCert("1", "母婴护理师证书", 3);
        assertEquals("母婴护理师证书", phone.top().getTitle().toString());
        assertTrue(phone.shows("证明持证人掌握产妇与新生儿护理"));
        assertEquals(3, items("rv_course"));
        assertTrue(phone.shows("2024-03-06 10:20:00考试成绩80分，已通过"));
        // the image opens once loaded ("正在获取证书图片，请稍等" until then)
        assertTrue(phone.await(() -> {
            phone.click("iv_cert");
            return viewer() != null;
        }));
        // Back closes the viewer first and leaves the certificate screen open.
        phone.back();
        assertTrue(viewer() == null);
        phone.click("保存到相册");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        phone.back();

        // a certificate still to be obtained: its bought course with the exam entries
        openCert("2", "育婴师证书", 2);
        assertTrue(phone.shows("育婴师入门") && phone.shows("考试时长20分钟，共5题，60 分以上通过考试"));
        phone.click("查看试卷");
        assertTrue(phone.top() instanceof PracticeActivity);
        phone.back();
        phone.idle(600);
        phone.click("我要考试");
        assertTrue(phone.top() instanceof ExaminationActivity);
    }

    @Test
    public void shareShowsTheCourseCardWithQrCodeAndAsksForWeChat() {
        openDetail("1001");
        phone.click("分享");
        assertTrue(phone.shows("扫码查看课程"));
        assertEquals("月嫂基础护理", text("tv_share_content_title"));
        assertNotNull(((ImageView) phone.find("iv_share_content_code")).getDrawable());
        // the user allows storage when asked; no WeChat on this phone
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        phone.click("iv_img_friends");
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        phone.click("iv_text_friends");
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    // ---- rules

    @Test
    public void courseListShowsTheEmptyViewWhenTheServerFails() {
        openCourseTab();
        // With the server stopped, the refresh fails and the list is expected to be emptied and
        // show the empty view.
        phone.server.stop();
        ((SmartRefreshLayout) phone.find("swipe_layout")).autoRefresh();
        assertTrue(phone.await(() -> courses().isEmpty()));
        assertTrue(phone.shows("暂无数据"));
    }

    @Test
    public void loggedOutUserMayTryTrialChaptersOnlyAndIsSentToLogin() {
        openDetail("1001");
        phone.click("img_play");
        // A logged-out user can play the trial chapter, but a paid chapter only shows a toast.
        assertTrue(player().startsWith("课程介绍与学习方法 播放中"));
        phone.click("核心知识讲解（上）");
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
        // Buying and commenting both send a logged-out user to the login screen.
        phone.click("立即购买");
        assertTrue(phone.top() instanceof LoginActivity);
        phone.back();
        // The pause lets the detail screen settle after coming back from login before the next
        // click.
        phone.idle(600);
        phone.click("写评论");
        assertTrue(phone.top() instanceof LoginActivity);
    }

    @Test
    public void freeCourseHasNoBuyBarNorExamAndAnUnknownCourseShowsCodeAndMessage() {
        openDetail("1006");
        assertEquals("免费", text("tv_course_price"));
        assertFalse(phone.find("btn_buy").isShown());
        assertEquals("开始学习", text("bn_course_start"));
        assertFalse(phone.shows("考试时长") || phone.shows("我要考试"));
        phone.back();
        // An unknown id makes the server fail, and the toast shows the error code and message
        // joined by a colon.
        phone.launch(new Intent(app, CourseDetailActivity.class).putExtra(CommonConstants.COURSE_ID, "9999"));
        assertTrue(phone.await(() -> ShadowToast.showedToast("500:课程不存在")));
    }

    @Test
    public void examOfACourseNeedsItBoughtWhilePracticeIsOpen() {
        login("13800000001");
        openDetail("1001");
        // The user has not bought 1001, so the exam is refused with a toast while practice still
        // opens.
        phone.click("我要考试");
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
        phone.click("查看试卷");
        assertTrue(phone.top() instanceof PracticeActivity);
        phone.back();
        // The first Back leaves practice, the second leaves the detail of 1001.
        phone.back();
        openDetail("1002");
        phone.click("我要考试");
        assertTrue(phone.top() instanceof ExaminationActivity);
    }

    // ---- helpers

    private void openCourseTab() {
        phone.launch(new Intent(app, MainActivity.class));
        phone.click("课程");
        // The tab is ready once its first page of 10 courses has arrived.
        assertTrue(phone.await(() -> courses().size() == 10));
    }

    /** Logs in on the login screen the Mine tab opens, back on the main screen. */
    private void login(String mobile) {
        phone.launch(new Intent(app, MainActivity.class));
        phone.click("我的");
        phone.type("et_login_tel", mobile);
        phone.type("et_login_pwd", "abc123");
        phone.click("btn_login");
        // A successful login returns to MainActivity, which the test waits for before going on.
        assertTrue(phone.await(() -> phone.top() instanceof MainActivity));
    }

    /** Course detail as the course lists open it. */
    private void openDetail(String courseId) {
        phone.launch(new Intent(app, CourseDetailActivity.class).putExtra(CommonConstants.COURSE_ID, courseId));
        // Waits until the recommendation list has items, as a sign the detail has loaded; the
        // wait's result is not asserted here.
        phone.await(() -> items("rv_course_recommend") > 0);
    }

    private void openCert(String certId, String title, int result) {
        phone.launch(new Intent(app, CertInfoActivity.class).putExtra("INTENT_CERT_ID", certId)
                .putExtra("INTENT_CERT_TITLE", title).putExtra("INTENT_CERT_RESULT", result));
        // Certificate screens are ready once their course list has rows.
        assertTrue(phone.await(() -> items("rv_course") > 0));
    }

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    private int items(String id) {
        // Counts the adapter's data, not the attached child views, so rows scrolled out of sight
        // are counted too.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) phone.find(id)).getAdapter()).getData().size();
    }

    /** Titles of the course tab's list, in order. */
    @SuppressWarnings("unchecked")
    private List<String> courses() {
        List<String> out = new ArrayList<>();
        RecyclerView list = (RecyclerView) phone.find("course_recycler_view");
        // Reads course names from the adapter data in list order, so the order can be compared
        // across sorts.
        for (CommonCourseBean c : ((BaseQuickAdapter<CommonCourseBean, ?>) list.getAdapter()).getData()) out.add(c.getCourseName());
        return out;
    }

    /** The player's texts: title, state and time. */
    private String player() {
        List<View> all = new ArrayList<>();
        // The player's views are walked depth first and every TextView's text is joined with
        // spaces, so a check with startsWith reads the title followed by the state.
        collect(phone.find("spv_course"), all);
        StringBuilder sb = new StringBuilder();
        for (View v : all) if (v instanceof TextView) sb.append(((TextView) v).getText()).append(' ');
        return sb.toString();
    }

    private boolean loadMore() {
        return ((SmartRefreshLayout) phone.find("swipe_layout")).autoLoadMore();
    }

    private PopupWindow popup() {
        // The filter popup is taken as the most recent popup window the application has shown.
        return shadowOf(app).getLatestPopupWindow();
    }

    /** A view with this text in the filter popup. */
    private View inPopup(String text) {
        List<View> all = new ArrayList<>();
        collect(popup().getContentView(), all);
        // Returns the first TextView, depth first, whose text equals the given text, or null when
        // none does.
        for (View v : all) if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        return null;
    }

    private ImageViewerPopupView viewer() {
        List<View> all = new ArrayList<>();
        collect(phone.top().getWindow().getDecorView(), all);
        // Finds the image viewer in the top activity's view tree; it counts only while shown, so
        // it reads null once Back has closed it.
        for (View v : all) if (v instanceof ImageViewerPopupView && v.isShown()) return (ImageViewerPopupView) v;
        return null;
    }

    private static void collect(View v, List<View> out) {
        // Adds the view before its children, giving a pre-order walk of the whole tree.
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
