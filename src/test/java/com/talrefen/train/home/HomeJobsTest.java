/*
 * Drives the app's home screens end to end under Robolectric and checks which activity ends up on
 * top, its title, and the courseId or url extra it received. Most tests start from MainActivity;
 * one starts on the teacher list. A fresh Phone is booted before each test and closed after it, so
 * no screen state carries from one test to the next. The static helpers at the bottom find views
 * by id or visible text, read the screen dump line by line, and step through the banner, the
 * drop-down and the search box. HomeRulesTest imports these helpers, so changing their signatures
 * or the text they match affects both classes.
 */
package com.talrefen.train.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrefen.train.Phone;
import com.talrefen.train.mvp.ui.activity.HomeMoreActivity;
import com.talrefen.train.mvp.ui.activity.MainActivity;
import com.talrefen.train.mvp.ui.activity.SearchActivity;
import com.talrefen.train.mvp.ui.activity.WebViewActivity;
import com.talrefen.train.mvp.ui.activity.course.CourseDetailActivity;
import com.talrefen.train.mvp.ui.activity.mine.LoginActivity;
import com.talrefen.train.mvp.ui.activity.mine.UpHouseholderActivity;
import com.talrefen.train.mvp.ui.home.view.SlidingTabLayout2;
import com.talrefen.train.utils.PreferenceUtils;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The home jobs, each from where a user starts it, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /** A screen tall enough to show the whole recommend feed at once. */
    static final String TALL = "w360dp-h5000dp";
    /**
     * Set in setUp and closed in tearDown. The helpers take the Phone as a parameter instead of
     * reading this field, which lets HomeRulesTest call them with its own Phone.
     */
    Phone phone;

    @Before
    public void setUp() {
        phone = Phone.boot();
    }

    @After
    public void tearDown() {
        phone.close();
    }

    @Test
    public void homeTabsAreRecommendPlusServerCategoriesAndSearchBarOpensCourseSearch() {
        openHome(phone);
        // The tab count must equal the six expected titles exactly, and they must appear in this
        // order. The first tab is the fixed 推荐 tab and the other five are the server's categories.
        SlidingTabLayout2 tabs = (SlidingTabLayout2) phone.find("home_sliding_tab_layout");
        String[] titles = {"推荐", "母婴护理", "养老护理", "家居保洁", "烹饪营养", "职业素养"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], tabs.getTitleView(i).getText().toString());

        // The home search bar leads to SearchActivity in course mode. That mode shows its own hint
        // and a visible type filter, tv_type.
        phone.click("tv_search");
        assertTrue(phone.top() instanceof SearchActivity);
        assertEquals("搜索课程名称", ((EditText) phone.find("et_search")).getHint().toString());
        assertTrue(phone.find("tv_type").isShown());
    }

    @Test
    @Config(qualifiers = TALL)
    public void recommendFeedShowsSectionsInOrderAndEveryKindOfCardOpensItsCourse() {
        openHome(phone);
        // TALL lets the whole feed lay out at once. So waiting for the last section, 阿姨们都在学, means
        // every earlier section row is already a child of the feed.
        assertTrue(phone.await(() -> phone.shows("阿姨们都在学")));
        RecyclerView feed = (RecyclerView) phone.find("recommend_recycler_view");
        // The banner sits in the first feed row, above all section rows.
        assertNotNull(feed.getChildAt(0).findViewById(phone.id("banner")));
        // logged out: no 您可能感兴趣
        assertEquals("[热门排行, 精选好课, 限时特价, 组合课, 考证专区, 免费体验, 专业提升, 名师讲堂, 阿姨们都在学]",
                sectionTitles(phone).toString());

        // Each entry is {section title, card title in that section, courseId the detail screen
        // must receive}. There is one card for each kind of row.
        String[][] cards = {{"热门排行", "家政服务礼仪", "1019"}, {"精选好课", "新生儿护理实操", "1002"},
                {"组合课", "母婴护理全能套餐", "1020"}, {"专业提升", "月嫂基础护理", "1001"},
                {"名师讲堂", "雇主心理与服务意识", "1024"}, {"阿姨们都在学", "面点制作", "1018"}};
        for (String[] card : cards) {
            // in() searches only that section's row, so a course title that appears in two
            // sections is clicked in the intended one. back() returns to the feed before the next
            // card.
            phone.click(in(sectionRow(phone, card[0]), card[1]));
            assertTrue(card[0], phone.top() instanceof CourseDetailActivity);
            assertEquals(card[0], card[2], phone.top().getIntent().getStringExtra("courseId"));
            phone.back();
        }

        // a work-type chip of 专业提升 shows that work type's courses
        phone.click(in(sectionRow(phone, "专业提升"), "养老护理员"));
        // The chip reloads the row in place. Waiting for a course of the chosen work type before
        // clicking keeps the test from tapping a card of the old list.
        assertTrue(phone.await(() -> phone.shows("老年人日常照护")));
        phone.click(in(sectionRow(phone, "专业提升"), "老年人日常照护"));
        assertEquals("1008", phone.top().getIntent().getStringExtra("courseId"));
    }

    @Test
    public void bannerTapsOpenCourseWebPageAndMembershipAfterLogin() {
        openHome(phone);
        // Banner pages are 1-based. Page 1 opens a course, page 2 opens a web page whose url is
        // built from the server's base url, and page 3 needs a login first.
        tapBanner(phone, 1);
        assertTrue(phone.top() instanceof CourseDetailActivity);
        assertEquals("1001", phone.top().getIntent().getStringExtra("courseId"));
        phone.back();

        tapBanner(phone, 2);
        assertTrue(phone.top() instanceof WebViewActivity);
        assertEquals("袋鼠上户", phone.top().getTitle().toString());
        assertEquals(phone.server.baseUrl() + "page/news", phone.top().getIntent().getStringExtra("url"));
        phone.back();

        tapBanner(phone, 3);
        assertTrue(phone.top() instanceof LoginActivity);
        phone.type("et_login_tel", "13800000001");
        phone.type("et_login_pwd", "abc123");
        phone.click("btn_login");
        assertTrue(phone.await(() -> phone.top() instanceof MainActivity));
        // After a login that returns to MainActivity, the same third page opens
        // UpHouseholderActivity instead of LoginActivity.
        tapBanner(phone, 3);
        assertTrue(phone.top() instanceof UpHouseholderActivity);
    }

    @Test
    public void categoryPageShowsPaidThenFreeAndItsButtonsScrollAndFollowTheList() {
        openHome(phone);
        // The category tab is clicked by its visible text, which opens that category's page.
        phone.click("母婴护理");
        assertTrue(phone.await(() -> phone.shows("月嫂基础护理")));
        TextView excellent = (TextView) phone.find("rb_excellent_course");
        TextView free = (TextView) phone.find("rb_free_course");
        View list = phone.find("common_recycler_view");
        // in() throws AssertionError when the header is not shown, so this call is itself the
        // check.
        in(list, "精品课程"); // the paid section's header
        // Free courses come after the paid ones, so at first they are off screen and the paid
        // button is the white one.
        assertFalse(phone.shows("母乳喂养指导"));
        assertEquals(WHITE, excellent.getCurrentTextColor());

        // Tapping the free button scrolls the list to the free section and moves the white
        // highlight onto that button.
        phone.click(free);
        assertTrue(phone.await(() -> phone.shows("母乳喂养指导") && phone.shows("婴儿辅食制作")));
        in(list, "免费体验"); // the free section's header
        assertEquals(WHITE, free.getCurrentTextColor());
        assertTrue(excellent.getCurrentTextColor() != WHITE);

        // the user scrolls back up: the paid button is highlighted again
        ((RecyclerView) list).smoothScrollToPosition(0);
        assertTrue(phone.await(() -> excellent.getCurrentTextColor() == WHITE));
        assertTrue(phone.shows("月嫂基础护理"));
        assertTrue(free.getCurrentTextColor() != WHITE);

        phone.click("月嫂基础护理");
        assertEquals("1001", phone.top().getIntent().getStringExtra("courseId"));
    }

    @Test
    @Config(qualifiers = TALL)
    public void moreListsHotRankingFilterTeacherListAndTeacherDetail() {
        openHome(phone);
        assertTrue(phone.await(() -> phone.shows("名师讲堂")));
        // The 更多 link of 限时特价 opens the full list, and all 12 of its courses must appear.
        phone.click(in(sectionRow(phone, "限时特价"), "更多"));
        assertEquals("限时特价", phone.top().getTitle().toString());
        assertTrue(phone.await(() -> count(phone, "tv_course_title") == 12));
        phone.back();

        // Lets the home screen settle after back() before the next click.
        phone.idle(500);
        phone.click("tv_hot_more");
        assertEquals("热门排行", phone.top().getTitle().toString());
        assertTrue(phone.await(() -> phone.shows("家政服务礼仪")));
        phone.click("tv_type");
        // Filtering the hot ranking to 付费 must drop free courses: a known free title disappears
        // and no 免费 label remains.
        choose(phone, "付费");
        assertTrue(phone.await(() -> phone.shows("月嫂基础护理") && !phone.shows("家政服务礼仪")));
        assertFalse(phone.shows("免费"));
        phone.back();

        phone.idle(500);
        // 查看全部 in the teacher section opens the teacher list, and that list has its own search
        // bar.
        phone.click(in(sectionRow(phone, "名师讲堂"), "查看全部"));
        assertEquals("名师讲堂", phone.top().getTitle().toString());
        assertTrue(phone.await(() -> phone.shows("吴芳")));
        assertTrue(phone.find("tv_search").isShown());
        phone.click("陈静");
        assertEquals("讲师详情", phone.top().getTitle().toString());
        assertTrue(phone.await(() -> phone.shows("在售课程")));
        // The teacher detail lists that teacher's courses on sale, so a course outside that list
        // must not show.
        assertTrue(phone.shows("育婴师考评员") && phone.shows("婴幼儿早期教育"));
        assertFalse(phone.shows("月嫂基础护理"));
        phone.click("婴幼儿早期教育");
        assertEquals("1005", phone.top().getIntent().getStringExtra("courseId"));
    }

    @Test
    public void courseSearchWithHotKeywordTypeFilterAndNoResultFallbackThatPages() {
        openHome(phone);
        phone.click("tv_search");
        // The hot keywords load after the screen opens. Tapping one fills the search box and runs
        // the search.
        assertTrue(phone.await(() -> phone.shows("营养配餐")));
        phone.click("月嫂");
        assertEquals("月嫂", text(phone, "et_search"));
        assertTrue(phone.await(() -> phone.shows("月嫂基础护理")));

        phone.click("tv_type");
        // The chosen type stays in force for later searches. 理 matches courses of several types,
        // but only the 养老护理 course shows until 全部 is chosen again.
        choose(phone, "养老护理");
        search(phone, "理");
        assertTrue(phone.await(() -> phone.shows("失能老人护理")));
        assertFalse(phone.shows("月嫂基础护理"));
        phone.click("tv_type");
        choose(phone, "全部");
        assertTrue(phone.await(() -> phone.shows("月嫂基础护理") && phone.shows("失能老人护理")));

        // A search with no match puts the empty message first, followed by a fallback course list
        // in pages of 10. That is why the counts are 1 + n.
        search(phone, "xyz");
        assertTrue(phone.await(() -> phone.shows("没有找到相关课程")));
        RecyclerView list = (RecyclerView) phone.find("recycler_view_data");
        assertEquals(1 + 10, list.getAdapter().getItemCount());
        refreshLayout(phone).autoLoadMore();
        // Pages of 10, 10 and 4 give 20 and then 24 fallback rows.
        assertTrue(phone.await(() -> list.getAdapter().getItemCount() == 1 + 20));
        // Each load is given time to finish before the next one starts.
        phone.idle(1000);
        refreshLayout(phone).autoLoadMore();
        assertTrue(phone.await(() -> list.getAdapter().getItemCount() == 1 + 24));
        // the last page ends loading
        phone.idle(1000);
        refreshLayout(phone).autoLoadMore();
        phone.idle(1000);
        assertEquals(1 + 24, list.getAdapter().getItemCount());
        // Scrolling back to the top checks that the empty message is still the first row after all
        // the paging.
        list.scrollToPosition(0);
        phone.idle(100);
        assertTrue(phone.shows("没有找到相关课程"));
    }

    @Test
    public void teacherSearchFromTheTeacherList() {
        // Opens the teacher list directly, because the layoutType extra 名师讲堂 selects that list.
        phone.launch(new Intent(RuntimeEnvironment.getApplication(), HomeMoreActivity.class)
                .putExtra("layoutType", "名师讲堂"));
        assertTrue(phone.await(() -> phone.shows("刘红梅")));
        phone.click("tv_search");
        assertTrue(phone.top() instanceof SearchActivity);
        // The same SearchActivity, opened from the teacher list, searches teacher names instead of
        // courses, as its hint shows.
        assertEquals("搜索讲师姓名", ((EditText) phone.find("et_search")).getHint().toString());
        search(phone, "陈");
        assertTrue(phone.await(() -> phone.shows("陈静")));
        assertFalse(phone.shows("刘红梅"));
        phone.click("陈静");
        assertEquals("讲师详情", phone.top().getTitle().toString());
    }

    // ---- helpers shared with HomeRulesTest

    static final int WHITE = 0xFFFFFFFF;

    /**
     * Returns only after a category tab and the 热门排行 section have both appeared, so callers can
     * use the tabs and the feed straight away.
     */
    static void openHome(Phone phone) {
        phone.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(phone.await(() -> phone.shows("母婴护理") && phone.shows("热门排行")));
    }

    static void login(Phone phone) {
        phone.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        phone.type("et_login_tel", "13800000001");
        phone.type("et_login_pwd", "abc123");
        phone.click("btn_login");
        // Waits until PreferenceUtils reports a login, not just until the button tap.
        assertTrue(phone.await(PreferenceUtils::isLogin));
    }

    /** Types and presses the keyboard's search key. */
    static void search(Phone phone, String words) {
        // key() sends the keyboard's search key to the box. The pause that follows gives the
        // request time before the caller checks the screen.
        phone.type("et_search", words);
        phone.key("et_search");
        phone.idle(500);
    }

    /** Picks an entry of the showing drop-down (TypePopupWindow). */
    static void choose(Phone phone, String text) {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's application shadow keeps the latest PopupWindow, and the entry is found by
        // its text inside that window's content.
        phone.click(in(shadowOf(app).getLatestPopupWindow().getContentView(), text));
        phone.idle(500);
    }

    /** Swipes the home banner to page n (1-based) and taps it. */
    static void tapBanner(Phone phone, int n) {
        phone.idle(500);
        Banner<?, ?> banner = (Banner<?, ?>) phone.find("banner");
        // The jump skips the animation. The page is then found by its content description: n = 2
        // looks for 轮播图2. If no view has that description, out.get(0) throws
        // IndexOutOfBoundsException.
        banner.setCurrentItem(n, false);
        phone.idle(100);
        ArrayList<View> out = new ArrayList<>();
        banner.findViewsWithText(out, "轮播图" + n, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        phone.click(out.get(0));
        phone.idle(500);
    }

    static SmartRefreshLayout refreshLayout(Phone phone) {
        // The pull-to-refresh wrapper of the screen on top. Tests call autoRefresh or autoLoadMore
        // on it to trigger a reload or the next page.
        return (SmartRefreshLayout) phone.find("swipe_layout");
    }

    /** The titles of the recommend feed's sections, top to bottom. */
    static ArrayList<String> sectionTitles(Phone phone) {
        ArrayList<String> titles = new ArrayList<>();
        // Parses the screen dump, whose lines read id: text. A line counts when its id is
        // tv_mold_name, or when its text is exactly 热门排行 or 专业提升 whatever its id. The limit of 2
        // keeps any further ": " inside the text.
        for (String line : phone.screen().split("\n")) {
            String[] p = line.trim().split(": ", 2);
            if (p.length == 2 && (p[0].equals("tv_mold_name") || p[1].equals("热门排行") || p[1].equals("专业提升"))) {
                titles.add(p[1]);
            }
        }
        return titles;
    }

    /** The feed row of a section. */
    static View sectionRow(Phone phone, String title) {
        // Only the feed's laid-out children are searched, so the section must be on screen,
        // through TALL or a scroll. findViewsWithText also matches text that merely contains the
        // title, so the exact-text check picks the right row.
        RecyclerView feed = (RecyclerView) phone.find("recommend_recycler_view");
        for (int i = 0; i < feed.getChildCount(); i++) {
            ArrayList<View> out = new ArrayList<>();
            feed.getChildAt(i).findViewsWithText(out, title, View.FIND_VIEWS_WITH_TEXT);
            for (View v : out) if (title.contentEquals(((TextView) v).getText())) return feed.getChildAt(i);
        }
        // Throws instead of returning null, so a missing section fails the test at this call.
        throw new AssertionError("no section " + title);
    }

    /** The shown text view with exactly this text in root. */
    static View in(View root, String text) {
        ArrayList<View> out = new ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        // Only a shown view whose whole text equals text is returned. This skips hidden copies and
        // longer titles that merely contain text.
        for (View v : out) if (v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        throw new AssertionError("no " + text);
    }

    static String text(Phone phone, String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    static int count(Phone phone, String id) {
        int n = 0;
        // Counts dump lines that begin with two spaces, the id and ": ". With 12 course rows
        // listed, count(phone, "tv_course_title") is 12; lines indented any other way are not
        // counted.
        for (String line : phone.screen().split("\n")) if (line.startsWith("  " + id + ": ")) n++;
        return n;
    }
}
