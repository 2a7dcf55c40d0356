/*
 * Checks the rules the home screens rest on: failure and recovery of the category request, when a
 * section gets a more link, how paging and filters add or replace rows, and how search history is
 * kept per mode. Each test boots its own Phone, and most of them reuse the static helpers of
 * HomeJobsTest. Several tests stop phone.server partway through so that later requests fail, then
 * check what the screen keeps. The private helpers reopen the search screen, read its history, and
 * collect texts of one view id under a root.
 */
package com.talrefen.train.home;

import static com.talrefen.train.home.HomeJobsTest.TALL;
import static com.talrefen.train.home.HomeJobsTest.choose;
import static com.talrefen.train.home.HomeJobsTest.count;
import static com.talrefen.train.home.HomeJobsTest.in;
import static com.talrefen.train.home.HomeJobsTest.login;
import static com.talrefen.train.home.HomeJobsTest.openHome;
import static com.talrefen.train.home.HomeJobsTest.refreshLayout;
import static com.talrefen.train.home.HomeJobsTest.search;
import static com.talrefen.train.home.HomeJobsTest.sectionRow;
import static com.talrefen.train.home.HomeJobsTest.sectionTitles;
import static com.talrefen.train.home.HomeJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrefen.train.Phone;
import com.talrefen.train.mvp.ui.activity.HomeMoreActivity;
import com.talrefen.train.mvp.ui.activity.MainActivity;
import com.talrefen.train.mvp.ui.activity.SearchActivity;
import com.talrefen.train.mvp.ui.home.view.SlidingTabLayout2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/** The rules the home screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {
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
    public void failedCategoryRequestLeavesOnlyRecommendAndPullToRefreshRebuildsTheTabs() {
        // With the server stopped before launch, the category request fails, leaving only the
        // fixed 推荐 tab and the empty text.
        phone.server.stop();
        phone.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        phone.idle(1500);
        SlidingTabLayout2 tabs = (SlidingTabLayout2) phone.find("home_sliding_tab_layout");
        assertEquals(1, tabs.getTabCount());
        assertEquals("推荐", tabs.getTitleView(0).getText().toString());
        assertTrue(phone.shows("暂无数据"));

        // The new server is stopped in finally, so it is released even when an assertion fails.
        ApiServer again = ApiServer.start();
        try {
            refreshLayout(phone).autoRefresh();
            assertTrue(phone.await(() -> phone.shows("母婴护理") && phone.shows("热门排行")));
            // After a successful refresh all six tabs are rebuilt, not added to the one that was
            // left.
            assertEquals(6, tabs.getTabCount());
            assertFalse(phone.shows("暂无数据"));
        } finally {
            again.stop();
        }
    }

    @Test
    @Config(qualifiers = TALL)
    public void sectionMoreLinkOnlyWhenTheServerHasMoreThanTen() {
        openHome(phone);
        assertTrue(phone.await(() -> phone.shows("阿姨们都在学")));
        // The more link shows only above ten courses, so 精选好课 stays without one while 限时特价 gets
        // one.
        assertFalse(sectionRow(phone, "精选好课").findViewById(phone.id("tv_more")).isShown()); // 7 courses
        assertTrue(sectionRow(phone, "限时特价").findViewById(phone.id("tv_more")).isShown()); // 12 courses
    }

    @Test
    @Config(qualifiers = TALL)
    public void interestSectionForALoggedInUserChangesPagesAndWrapsAround() {
        login(phone);
        openHome(phone);
        // 您可能感兴趣 appears only for a logged-in user, and it is the second to last section title.
        assertTrue(phone.await(() -> phone.shows("您可能感兴趣")));
        List<String> titles = sectionTitles(phone);
        assertEquals("您可能感兴趣", titles.get(titles.size() - 2));
        List<String> first = texts(sectionRow(phone, "您可能感兴趣"), phone.id("tv_course_title"));
        assertEquals(4, first.size());

        // The first 换一换 must give a different page. Up to ten further taps must come back to the
        // first page, or the final assertEquals fails.
        List<String> second = change();
        assertNotEquals(first, second);
        for (int i = 0; i < 10 && !first.equals(second); i++) second = change();
        assertEquals(first, second);
    }

    @Test
    public void learningListLoadsMoreToItsEndThenViewAllSwitchesToTheCourseTab() {
        openHome(phone);
        RecyclerView feed = (RecyclerView) phone.find("recommend_recycler_view");
        // Scrolls to the last feed row so that sectionRow can find the learning grid among the
        // laid-out children.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        assertTrue(phone.await(() -> phone.shows("阿姨们都在学")));
        RecyclerView grid = sectionRow(phone, "阿姨们都在学").findViewById(phone.id("course_recycler_view"));
        assertEquals(10, grid.getAdapter().getItemCount());
        assertFalse(phone.shows("查看全部"));
        // Each load-more on the home refresh layout extends the grid, from 10 to 20 and then to 24
        // rows.
        for (int n : new int[]{20, 24}) {
            refreshLayout(phone).autoLoadMore();
            assertTrue(phone.await(() -> grid.getAdapter().getItemCount() == n));
            phone.idle(1000);
        }
        refreshLayout(phone).autoLoadMore(); // the server has no more
        phone.idle(1000);
        assertEquals(24, grid.getAdapter().getItemCount());
        // 查看全部 shows only once the grid has reached its end, and this scroll brings it on screen.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        phone.idle(100);
        phone.click("查看全部");
        // Tab 1 of the bottom bar is the course tab, shown by its 综合 and 销量 sort options.
        assertEquals(1, ((CommonTabLayout) phone.find("common_tab_layout")).getCurrentTab());
        assertTrue(phone.shows("综合") && phone.shows("销量"));
    }

    @Test
    @Config(qualifiers = TALL)
    public void everySectionTitleTheAppSendsLoadsItsOwnMoreList() {
        // {title, rows, a course of that list}; 专业提升 carries the chosen work type (W03 养老护理员)
        String[][] lists = {{"精选好课", "7", "营养配餐基础"}, {"免费体验", "6", "面点制作"},
                {"组合课", "2", "上户会员专享课程包"}, {"考证专区", "6", "老年康复训练"}, {"专业提升", "4", "家庭安全与急救"}};
        for (String[] list : lists) {
            // Each list is opened straight from an intent. Its title must match, and the number of
            // tv_course_title lines must reach the expected count, such as 7 for 精选好课.
            phone.launch(new Intent(RuntimeEnvironment.getApplication(), HomeMoreActivity.class)
                    .putExtra("layoutType", list[0]).putExtra("workType", "W03"));
            assertEquals(list[0], phone.top().getTitle().toString());
            assertTrue(list[0], phone.await(() -> count(phone, "tv_course_title") == Integer.parseInt(list[1])));
            assertTrue(list[0], phone.shows(list[2]));
            phone.back();
        }
    }

    @Test
    public void categoryPageThatGetsNothingOnRefreshShowsEmptyWithBothButtonsOff() {
        openHome(phone);
        phone.click("家居保洁");
        assertTrue(phone.await(() -> phone.shows("居家保洁流程")));
        // With the server stopped, the refresh gets nothing: the old rows must go and both buttons
        // turn off.
        phone.server.stop();
        ((SmartRefreshLayout) phone.find("common_recycler_view").getParent()).autoRefresh();
        assertTrue(phone.await(() -> phone.shows("暂无数据")));
        assertFalse(phone.shows("居家保洁流程"));
        assertFalse(phone.find("rb_excellent_course").isEnabled());
        assertFalse(phone.find("rb_free_course").isEnabled());
    }

    /** HomeMoreActivity.loadCourse: an empty page 1 replaces the last filter's rows. */
    @Test
    public void hotFilterWhoseFirstPageIsEmptyClearsThePreviousRows() {
        phone.launch(new Intent(RuntimeEnvironment.getApplication(), HomeMoreActivity.class).putExtra("layoutType", "热门排行"));
        assertTrue(phone.await(() -> phone.shows("家政服务礼仪")));
        phone.server.stop(); // the new filter's page 1 comes back empty
        phone.click("tv_type");
        choose(phone, "付费");
        // The filter label changes at once, before the empty first page arrives.
        assertEquals("付费", text(phone, "tv_type"));
        assertTrue(phone.await(() -> phone.shows("暂无数据")));
        assertFalse(phone.shows("家政服务礼仪"));
    }

    /** SearchActivity.saveHistory: refreshing a search does not add the term again. */
    @Test
    public void refreshingASearchKeepsOneHistoryEntry() {
        openSearch("首页");
        search(phone, "护理");
        assertTrue(phone.await(() -> phone.shows("失能老人护理")));
        refreshLayout(phone).autoRefresh();
        phone.idle(1500);
        refreshLayout(phone).autoRefresh();
        phone.idle(1500);
        // Reopening the screen reads the stored history again.
        openSearch("首页");
        assertEquals("[护理]", history().toString());
    }

    @Test
    public void searchHistoryIsKeptPerModeReusedAndCleared() {
        openSearch("课程");
        // A blank search is refused with a toast and is not saved to history.
        search(phone, "   ");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        search(phone, "月嫂");
        search(phone, "理");
        openSearch("首页");
        // 课程 and 首页 share one history, newest first, and 理 was searched after 月嫂.
        assertEquals("[理, 月嫂]", history().toString());
        phone.click(in(phone.find("recycler_view_history"), "月嫂"));
        assertEquals("月嫂", text(phone, "et_search"));
        assertTrue(phone.await(() -> phone.shows("月嫂基础护理")));

        // 名师讲堂 keeps a history of its own, which is empty before its first search.
        openSearch("名师讲堂");
        assertEquals("[]", history().toString());
        search(phone, "陈");
        openSearch("名师讲堂");
        assertEquals("[陈]", history().toString());

        openSearch("首页");
        // Reusing 月嫂 from the history moved it to the front.
        assertEquals("[月嫂, 理]", history().toString());
        // Clearing empties only the current mode's history, so the 名师讲堂 entry survives.
        phone.click("iv_clear_history");
        assertEquals("历史记录已清空", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.shows("暂无搜索历史数据"));
        openSearch("首页");
        assertEquals("[]", history().toString());
        openSearch("名师讲堂");
        assertEquals("[陈]", history().toString());
    }

    /** Taps 换一换 and waits for the next page of 您可能感兴趣. */
    private List<String> change() {
        phone.click("换一换");
        // tv_change becoming enabled again marks the next page as loaded, and only then are its
        // titles read.
        assertTrue(phone.await(() -> phone.find("tv_change").isEnabled()));
        return texts(sectionRow(phone, "您可能感兴趣"), phone.id("tv_course_title"));
    }

    /** Leaves the showing search screen (if any) and opens it again as the app does. */
    private void openSearch(String from) {
        // Closes a search screen that is showing, so only one is open when the new one launches.
        if (phone.top() instanceof SearchActivity) phone.click("tv_cancel");
        phone.launch(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("activityName", from));
        phone.idle(800);
    }

    private List<String> history() {
        // History entries are the tv_pro_model views under the history list, in display order.
        return texts(phone.find("recycler_view_history"), phone.id("tv_pro_model"));
    }

    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        // Walks the tree depth first and collects shown views with that id in layout order. Every
        // match is cast to TextView.
        if (root.getId() == id && root.isShown()) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }
}
