package com.talrefen.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

/** The start job: the app boots from its manifest, the splash leads to the main screen with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private Phone phone;

    @After
    public void tearDown() {
        phone.close();
    }

    @Test
    public void startsFromSplashToMainWithHomeLoadedAndMineAsksForLogin() {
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
        assertEquals(0, ((CommonTabLayout) main.findViewById(R.id.common_tab_layout)).getCurrentTab());
    }
}
