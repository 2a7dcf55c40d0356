/*
 * newInstance stores the tab type in the arguments, and initData reads it back after the views are
 * bound to show either the password row or the code row and to prefill saved values. A button tap
 * validates the phone number and then asks the presenter for an SMS code or to log in. The
 * presenter answers through loginResult and SMSCodeCountDown. setupFragmentComponent must inject
 * mPresenter before any click is handled, and onDestroyView stops a running countdown.
 */
package com.talrefen.train.mvp.ui.fragment.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrefen.train.R;
import com.talrefen.train.di.component.DaggerTabLoginComponent;
import com.talrefen.train.mvp.base.BaseTrainFragment;
import com.talrefen.train.mvp.contract.TabLoginContract;
import com.talrefen.train.mvp.presenter.TabLoginPresenter;
import com.talrefen.train.mvp.ui.activity.mine.LoginActivity;
import com.talrefen.train.utils.PreferenceUtils;
import com.talrefen.train.utils.ToastUtils;
import com.google.android.material.button.MaterialButton;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * One login tab of LoginActivity: type 1 logs in with the password, type 2 with an SMS code. A
 * successful login hands the token back to LoginActivity.loginResult, which stores it.
 */
public class TabLoginFragment extends BaseTrainFragment<TabLoginPresenter> implements TabLoginContract.View {
    public static final int TYPE_PASSWORD = 1;
    public static final int TYPE_SMS_CODE = 2;
    /**
     * Argument key shared by newInstance and initData.
     */
    private static final String ARG_TYPE = "type";

    @BindView(R.id.et_login_tel)
    EditText mTelET;
    @BindView(R.id.ll_login_pwd)
    LinearLayout mPwdLL;
    @BindView(R.id.et_login_pwd)
    EditText mPwdET;
    @BindView(R.id.ll_login_code)
    LinearLayout mCodeLL;
    @BindView(R.id.et_login_code)
    EditText mCodeET;
    @BindView(R.id.btn_login_get_code)
    Button mGetCodeBtn;
    @BindView(R.id.cb_remember_pwd)
    CheckBox mRememberCB;

    /**
     * Remains the password tab when no arguments were supplied.
     */
    private int mType = TYPE_PASSWORD;
    /**
     * At most one countdown runs at a time; a new request replaces the old timer.
     */
    private CountDownTimer countDownTimer;

    public static TabLoginFragment newInstance(int type) {
        TabLoginFragment fragment = new TabLoginFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The Dagger graph supplies mPresenter, which onViewClick uses.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTabLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_login, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Missing arguments or a missing key both fall back to the password tab.
        if (getArguments() != null) {
            mType = getArguments().getInt(ARG_TYPE, TYPE_PASSWORD);
        }
        boolean isPassword = mType == TYPE_PASSWORD;
        mPwdLL.setVisibility(isPassword ? View.VISIBLE : View.GONE);
        mRememberCB.setVisibility(isPassword ? View.VISIBLE : View.GONE);
        mCodeLL.setVisibility(isPassword ? View.GONE : View.VISIBLE);

        // The account of the last login is offered again; the password only if it was remembered.
        mTelET.setText(PreferenceUtils.getUserAccount());
        // The remembered password is filled in only on the password tab, and only when one was
        // saved; this also ticks the remember box.
        if (isPassword && !TextUtils.isEmpty(PreferenceUtils.getUserPwd())) {
            mPwdET.setText(PreferenceUtils.getUserPwd());
            mRememberCB.setChecked(true);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Both buttons share the keyboard hiding and phone validation below before the switch.
     */
    @OnClick({R.id.btn_login_get_code, R.id.btn_login})
    public void onViewClick(View view) {
        // Hides the soft keyboard first so that the snackbar and the result are not covered.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        String phone = mTelET.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMessage("手机号不能为空");
            return;
        }
        // The empty check comes first so the user sees the more specific message.
        if (!isMobileNum(phone)) {
            showMessage("手机号格式有误");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_login_get_code:
                mPresenter.getSMSCode(phone);
                break;
            case R.id.btn_login:
                Map<String, Object> params = new HashMap<>();
                params.put("mobile", phone);
                // The emptiness test trims the password but the sent value does not, so "  " is
                // rejected while " ab " is sent as typed. The SMS code is sent trimmed.
                if (mType == TYPE_PASSWORD) {
                    if (TextUtils.isEmpty(mPwdET.getText().toString().trim())) {
                        showMessage("密码不能为空");
                        return;
                    }
                    params.put("password", mPwdET.getText().toString());
                } else {
                    if (TextUtils.isEmpty(mCodeET.getText().toString().trim())) {
                        showMessage("验证码不能为空");
                        return;
                    }
                    params.put("verificationCode", mCodeET.getText().toString().trim());
                }
                // The presenter reports the outcome later through loginResult.
                mPresenter.login(params);
                break;
        }
    }

    /**
     * Accepts exactly 11 digits starting with 1: "1" followed by ten digits passes; ten digits, or
     * a leading 2, fails.
     */
    private boolean isMobileNum(String phone) {
        if (TextUtils.isEmpty(phone)) return false;

        String rex = "^(1)\\d{10}$";
        return phone.matches(rex);
    }

    /**
     * On success the token goes to LoginActivity together with the account and, when remembered,
     * the password. On failure msg is the server message.
     */
    @Override
    public void loginResult(boolean success, String msg) {
        if (success) {
            // The remember flag and the password are passed only on the password tab; the code tab
            // always passes false and an empty password.
            boolean isPassword = mType == TYPE_PASSWORD;
            ((LoginActivity) getActivity()).loginResult(true, msg,
                    isPassword && mRememberCB.isChecked(),
                    mTelET.getText().toString().trim(),
                    isPassword ? mPwdET.getText().toString() : "");
        } else {
            // Falls back to a generic "login failed" text when the server sent no message.
            showMessage(TextUtils.isEmpty(msg) ? "登录失败" : msg);
        }
    }

    /**
     * 60 s countdown on the get-code button, as on the register screen.
     */
    @Override
    public void SMSCodeCountDown() {
        // Cancelling first stops two timers from updating the same button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for 60000 ms with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button field can be null once the views are unbound, so every update is
                // guarded.
                if (mGetCodeBtn != null) {
                    // Disables the button and greys its stroke on the first tick only.
                    if (mGetCodeBtn.isEnabled()) {
                        mGetCodeBtn.setEnabled(false);
                        ((MaterialButton) mGetCodeBtn).setStrokeColorResource(R.color.color_f2f2f2);
                    }
                    // Shows whole seconds left, so 59500 ms remaining reads "59S".
                    mGetCodeBtn.setText(String.format(Locale.CHINA, "%sS", (millisUntilFinished / 1000)));
                }
            }

            @Override
            public void onFinish() {
                // Restores the enabled state, the label and the primary stroke colour.
                if (mGetCodeBtn != null) {
                    mGetCodeBtn.setEnabled(true);
                    mGetCodeBtn.setText(R.string.login_get_code);
                    ((MaterialButton) mGetCodeBtn).setStrokeColorResource(R.color.colorPrimary);
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the views go away so no tick touches a released button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.showSnackBar(getActivity(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent; otherwise the activity is started through ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }
}
