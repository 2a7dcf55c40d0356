/*
 * Home screen that shows a tab strip over a ViewPager2. It asks the presenter for the course
 * categories, then builds one "推荐" tab with a RecommendFragment, followed by one
 * CommonCourseFragment tab per category. A "REFRESH_HOME" event reloads the categories only when
 * the pager holds at most one page. Tapping the search view opens SearchActivity with the source
 * label "首页".
 */
package com.talrefen.train.mvp.ui.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talrefen.train.R;
import com.talrefen.train.di.component.DaggerHomeComponent;
import com.talrefen.train.mvp.base.BaseTrainFragment;
import com.talrefen.train.mvp.contract.HomeContract;
import com.talrefen.train.mvp.model.entity.TextTabEntity;
import com.talrefen.train.mvp.model.entity.home.CourseTypeBean;
import com.talrefen.train.mvp.presenter.HomePresenter;
import com.talrefen.train.mvp.ui.activity.SearchActivity;
import com.talrefen.train.mvp.ui.home.view.SlidingTabLayout2;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 首页
 */
public class HomeFragment extends BaseTrainFragment<HomePresenter> implements HomeContract.View {

    /**
     * Assigned by HomeFragment_ViewBinding when the view is bound.
     */
    @BindView(R.id.home_sliding_tab_layout)
    SlidingTabLayout2 homeSlidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection sets mPresenter, which initData uses right away.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater
                .inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter answers through getCourseTypeList, which builds the tabs.
        mPresenter.getCourseTypeList();

        LiveEventBus
                .get("REFRESH_HOME", Integer.class)
                .observe(this, integer -> {
                    // Before the first response there is no adapter yet, so the event is ignored.
                    RecyclerView.Adapter adapter = viewPager.getAdapter();
                    if (null == adapter) {
                        return;
                    } else if (adapter.getItemCount() <= 1) {
                        mPresenter.getCourseTypeList();
                    }

                });
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Bound to the tv_search view by HomeFragment_ViewBinding through a debouncing click listener.
     */
    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        SearchActivity.startActivity(getActivity(),"首页");
    }

    /**
     * Presenter callback with the categories; each call rebuilds all tabs.
     */
    @Override
    public void getCourseTypeList(List<CourseTypeBean> data) {
        initSetting(data);
    }

    /**
     * 描述: 初始化tab设置
     */
    private void initSetting(List<CourseTypeBean> data) {
        // Index 0 is always the recommend tab, so category i becomes title i+1; for example, 3
        // categories give 4 titles and 4 fragments.
        ArrayList<Fragment> fragments = new ArrayList<>();
        String[] titles = new String[data.size() + 1];
        ArrayList<TextTabEntity> tabEntity = new ArrayList<>();
        titles[0] = "推荐";
        fragments.add(RecommendFragment.newInstance());
        for (int i = 0; i < data.size(); i++) {
            tabEntity.add(new TextTabEntity(data.get(i).getDesc()));
            titles[i + 1] = data.get(i).getDesc();
            fragments.add(CommonCourseFragment.newInstance(data.get(i)));
        }
        // Swiping is turned off, so pages change only through the tab strip.
        viewPager.setUserInputEnabled(false);
        homeSlidingTabLayout.setTabPadding(16);
        // Hands the titles and fragments to the tab layout, which attaches them to the pager.
        homeSlidingTabLayout.setViewPager(viewPager, titles, getActivity(), fragments);

        // Selects the recommend tab after every rebuild.
        homeSlidingTabLayout.setCurrentTab(0);
        homeSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
}
