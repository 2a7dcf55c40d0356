/*
 * Hosts the three bottom tabs: home, course and mine. initData clears any fragments the manager
 * already holds, creates fresh ones, and gives them with titles and icons to CommonTabLayout,
 * which swaps them into the container. A tab listener keeps the mine tab behind login and uses
 * lastSelectedIndex to return to the previous tab, and changeTabAllCourse jumps to the course tab.
 * Two back presses within two seconds exit the app.
 */
package com.talrefen.train.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talrefen.train.R;
import com.talrefen.train.di.component.DaggerMainComponent;
import com.talrefen.train.mvp.base.BaseTrainActivity;
import com.talrefen.train.mvp.contract.MainContract;
import com.talrefen.train.mvp.model.entity.TabEntity;
import com.talrefen.train.mvp.presenter.MainPresenter;
import com.talrefen.train.mvp.ui.activity.mine.LoginActivity;
import com.talrefen.train.mvp.ui.course.fragment.CourseFragment;
import com.talrefen.train.mvp.ui.fragment.mine.MineFragment;
import com.talrefen.train.mvp.ui.home.fragment.HomeFragment;
import com.talrefen.train.utils.ClickUtil;
import com.talrefen.train.utils.PreferenceUtils;
import com.talrefen.train.utils.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseTrainActivity<MainPresenter> implements MainContract.View {

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the prompt.
     */
    private long exitTime = 0;
    /**
     * Tab to fall back to. The mine tab never becomes it, so a logged-out tap on mine returns
     * here.
     */
    private int lastSelectedIndex = 0;
    @BindView(R.id.common_tab_layout)
    CommonTabLayout commonTabLayout;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private MineFragment mineFragment;

    /**
     * Entry i of these three arrays describes tab i, so they must stay in the order of the
     * fragments added in initData.
     */
    private String[] mTitles = {"首页", "课程", "我的"};
    private int[] iconSelectIds = {R.drawable.ic_home_select, R.drawable.ic_course_select, R.drawable.ic_mine_select};
    private int[] iconUnSelectIds = {R.drawable.ic_home_un_select, R.drawable.ic_course_un_select, R.drawable.ic_mine_un_select};

    @Override
    protected boolean slidingBack() {
        return false;
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The local list shadows the field, which is reached through this.fragments. Fragments the
        // manager already holds, such as ones restored after the activity is recreated, are
        // removed so only the new ones below are shown.
        List<Fragment> fragments = manager.getFragments();
        if (!fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
            transaction.commit();
        }
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        this.fragments.add(HomeFragment.newInstance());
        this.fragments.add(CourseFragment.newInstance());
        // The mine fragment is kept in a field so the tab listener can call it.
        this.fragments.add(mineFragment = MineFragment.newInstance()); // 我的
        for (int i = 0; i < mTitles.length; i++) {
            list.add(new TabEntity(mTitles[i], iconSelectIds[i], iconUnSelectIds[i]));
        }
        // With a container id and a fragment list, the tab layout switches fragments itself when a
        // tab changes.
        commonTabLayout.setTabData(list, this, R.id.fragment_container_layout, this.fragments);
        // 默认首页
        commonTabLayout.setCurrentTab(0);
        // 处理切换监听
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 2) { // 如果是我的
                    // While logged out, opens login (not again on a fast tap) and moves back to
                    // the previous tab.
                    if (!PreferenceUtils.isLogin()) { // 没有登录跳转到登录界面
                        if (!ClickUtil.isFastClick()) startActivity(new Intent(MainActivity.this, LoginActivity.class));
                        commonTabLayout.setCurrentTab(lastSelectedIndex); // 重置位置
                    } else {
                        // When logged in, setData(null) is called on the kept mine fragment each
                        // time this tab is chosen.
                        mineFragment.setData(null);
                    }
                } else {
                    lastSelectedIndex = position;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Also records index 1, so a later logged-out tap on mine falls back to the course tab.
     */
    public void changeTabAllCourse() {
        commonTabLayout.setCurrentTab(1);
        lastSelectedIndex = 1;

    }

    /**
     * 退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms with exitTime 0 shows the toast and stores 10000. A
            // press at 11500 is within 2000 ms and exits the app, while one at 12500 prompts
            // again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.showToast(this, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
                // Returning false on the prompt skips the default back handling.
                return false;
            }
            AppManager.getAppManager().appExit();
        }
        return super.onKeyDown(keyCode, event);
    }

}
