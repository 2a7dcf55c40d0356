/*
 * Hosts the login screen: a ViewPager2 with two TabLoginFragment pages, one for password and one
 * for SMS code, kept in step with a TabLayout in both directions. The five-argument loginResult
 * saves the token, the account and, optionally, the password through PreferenceUtils, sets a
 * success result and closes the screen. The "INTENT_LOGIN" extra, read into whereFrom, decides
 * whether MainActivity is started when the screen is left by login or by back. A register item in
 * the toolbar menu opens RegisterActivity.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.talrefen.train.R;
import com.talrefen.train.constant.CommonConstants;
import com.talrefen.train.di.component.DaggerLoginComponent;
import com.talrefen.train.mvp.base.BaseTrainActivity;
import com.talrefen.train.mvp.contract.LoginContract;
import com.talrefen.train.mvp.presenter.LoginPresenter;
import com.talrefen.train.mvp.ui.activity.MainActivity;
import com.talrefen.train.mvp.ui.fragment.mine.TabLoginFragment;
import com.talrefen.train.utils.ClickUtil;
import com.talrefen.train.utils.PreferenceUtils;
import com.talrefen.train.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseTrainActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.tl_login_mode)
    TabLayout mLoginModeTB;

    @BindView(R.id.vp_tab_login)
    ViewPager2 mLoginTabVP;

    /**
     * Order matters: index 0 is the password page and index 1 is the SMS page, and the listeners
     * in initListener treat page index and tab position as the same number.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Read from the "INTENT_LOGIN" extra, defaulting to 0; only the value 1 changes behavior, by
     * starting MainActivity on login or on back.
     */
    private int whereFrom;

    /**
     * 构建Dagger注入器
     *
     * @param appComponent
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent){
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState){
        return R.layout.activity_login;
    }

    /**
     * 数据初始化
     */
    @Override
    public void initData(Bundle savedInstanceState){
        setTitle("登录");
        mToolbar.inflateMenu(R.menu.menu_toolbar_register);

        whereFrom = getIntent().getIntExtra("INTENT_LOGIN", 0);

        mFragments.add(TabLoginFragment.newInstance(TabLoginFragment.TYPE_PASSWORD));
        mFragments.add(TabLoginFragment.newInstance(TabLoginFragment.TYPE_SMS_CODE));

        // createFragment returns the instances built above rather than new ones, so each page is
        // the same object held in mFragments.
        mLoginTabVP.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return mFragments.size();
            }

            @Override
            public Fragment createFragment(int position) {
                return mFragments.get(position);
            }
        });

        initListener();

    }

    private void initListener(){
        // Paging drives the tabs. onPageScrolled moves the indicator along with the swipe; for
        // example, halfway from page 0 to page 1 gives position 0 and offset 0.5. onPageSelected
        // then selects the tab.
        mLoginTabVP.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mLoginModeTB.setScrollPosition(position, positionOffset, true, true);
            }

            @Override
            public void onPageSelected(int position) {
                mLoginModeTB.selectTab(mLoginModeTB.getTabAt(position));
            }
        });

        // Tabs drive paging in turn; the pager's onPageSelected then selects the tab that is
        // already selected, so the exchange stops there.
        mLoginModeTB.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mLoginTabVP.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private boolean isMobileNum(String phone){
        if (TextUtils.isEmpty(phone)) return false;

        String rex = "^(1)\\d{10}$";
        return phone.matches(rex);
    }

    /**
     * 显示信息
     *
     * @param message
     */
    @Override
    public void showMessage(String message){
        Preconditions.checkNotNull(message);
        // Shown as a snackbar here, whereas the other screens use a toast.
        ToastUtils.showSnackBar(this, message);
    }

    /**
     * 跳转页面
     *
     * @param intent
     */
    @Override
    public void launchActivity(Intent intent){
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 关闭界面
     */
    @Override
    public void killMyself(){
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.menu_toolbar_register, menu);

        // The register title is recolored black by a span covering its whole length, from 0 to
        // title.length().
        CharSequence title = menu.findItem(R.id.menu_register).getTitle();
        SpannableStringBuilder style = new SpannableStringBuilder(title);
        style.setSpan(new ForegroundColorSpan(ArmsUtils.getColor(this, R.color.black)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        menu.findItem(R.id.menu_register).setTitle(style);


        return true;
    }

    /**
     * Does nothing on failure; on success the token and account are always saved.
     */
    public  void loginResult(boolean isSuc, String token, boolean isRememberPW, String userName, String userPW){
        if (isSuc){
            //记录用户登录成功数据
            PreferenceUtils.setUserToken(token);
            PreferenceUtils.setUserAccount(userName);
            // Without remember-password, a password stored by an earlier login is cleared.
            PreferenceUtils.setUserPwd(isRememberPW ? userPW : "");
            // LOGIN_SUCCESS lets a caller that started this screen for a result tell a login apart
            // from a back press, which sets LOGIN_FINAL.
            setResult(CommonConstants.LOGIN_SUCCESS);
            // Only a whereFrom of 1 opens MainActivity; any other value simply returns to the
            // previous screen.
            if (whereFrom == 1) startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void showLoading(){

    }

    @Override
    public void hideLoading(){

    }

    @Override
    public void loginResult(boolean success, String token){

    }

    @Override
    public void SMSCodeCountDown(){

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The item is consumed even when a fast repeated tap is dropped, so the default handling
        // never sees it.
        if (item.getItemId() == R.id.menu_register){
            if (!ClickUtil.isFastClick()){
                startActivity(new Intent(this, RegisterActivity.class));
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed(){
        // With whereFrom 1, MainActivity is started and the screen is finished before the default
        // back handling runs.
        if (whereFrom == 1) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        // LOGIN_FINAL is set in every case, marking a back press rather than a successful login.
        setResult(CommonConstants.LOGIN_FINAL);
        super.onBackPressed();
    }


    @Override
    protected void onDestroy(){
        super.onDestroy();
    }

}
