package com.talrefen.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.jess.arms.utils.ArmsUtils;
import com.talrefen.train.app.TrainApplication;
import com.talrefen.train.mvp.ui.activity.MainActivity;
import com.talrefen.train.mvp.ui.activity.SplashActivity;
import com.talrefen.train.mvp.ui.activity.mine.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.flutter.embedding.engine.FlutterEngineCache;

/** The app's start: it boots from its manifest, the splash leads to the main screen with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private Phone phone;

    @After
    public void tearDown() {
        phone.close();
    }

    @Test
    public void startsFromSplashToMainWithHomeLoadedAndMineAsksForLogin() throws InterruptedException {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TrainApplication);
        assertNotNull(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager());
        assertNotNull(FlutterEngineCache.getInstance().get(TrainApplication.FLUTTER_ENGINE_ID));

        phone = Phone.start(SplashActivity.class);
        assertTrue(phone.top() instanceof SplashActivity);
        phone.idle(3200);
        assertTrue(phone.top() instanceof MainActivity);
        assertTrue(phone.shows("首页") && phone.shows("课程") && phone.shows("我的"));
        // the home tab: "推荐" plus one tab per course category from the server
        assertTrue(phone.await(() -> phone.shows("母婴护理")));
        assertTrue(phone.shows("推荐"));

        phone.click("我的");
        assertTrue(phone.top() instanceof LoginActivity);
        MainActivity main = (MainActivity) phone.stackBelowTop();
        CommonTabLayout tabs = main.findViewById(R.id.common_tab_layout);
        assertEquals(0, tabs.getCurrentTab());

        // a second tap on 我的 inside the fast-click window opens nothing more and stays on 首页
        phone.back();
        View mine = (View) tabs.getTitleView(2).getParent();
        while (!mine.isClickable()) mine = (View) mine.getParent();
        mine.performClick();
        Thread.sleep(50); // real time: the app's fast-click guard reads the wall clock
        mine.performClick();
        assertEquals(0, tabs.getCurrentTab());
        assertTrue(phone.top() instanceof LoginActivity);
        assertTrue(phone.stackBelowTop() instanceof MainActivity);
    }

    @Test
    public void backOnTheSplashLeavesTheAppWithoutOpeningTheMainScreen() {
        phone = Phone.start(SplashActivity.class);
        phone.back();
        phone.idle(3200);
        assertNull(phone.top());
    }
}
