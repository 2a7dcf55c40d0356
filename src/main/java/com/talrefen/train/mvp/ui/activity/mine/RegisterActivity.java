/*
 * Registration screen: it collects a phone number, SMS code, password and an optional referrer
 * phone, checks them on the client, and hands a parameter map to the injected RegisterPresenter.
 * setupActivityComponent builds the Dagger component that injects the presenter, initView supplies
 * the layout, and initData sizes the buttons and builds the clickable agreement text. onViewClick
 * routes the three clickable views: requesting a code, toggling the referrer group, and
 * submitting. The hasRecommend flag is shared by the toggle, the validation and the request map,
 * and countDownTimer is shared by SMSCodeCountDown and onDestroy.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrefen.train.R;
import com.talrefen.train.di.component.DaggerRegisterComponent;
import com.talrefen.train.mvp.base.BaseTrainActivity;
import com.talrefen.train.mvp.contract.RegisterContract;
import com.talrefen.train.mvp.presenter.RegisterPresenter;
import com.talrefen.train.mvp.ui.activity.WebViewActivity;
import com.talrefen.train.utils.ToastUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseTrainActivity<RegisterPresenter> implements RegisterContract.View {
    /**
     * Holds the current 60-second resend countdown, or null before the first one; it is kept so
     * that a new countdown or onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * True while the referrer field is shown and required; it starts true and only
     * changeRecommendState flips it.
     */
    private boolean hasRecommend = true;

    @BindView(R.id.et_reg_tel)
    EditText mTelET;
    @BindView(R.id.et_reg_code)
    EditText mCodeET;
    @BindView(R.id.til_reg_code)
    TextInputLayout mCodeTIL;
    @BindView(R.id.btn_get_code)
    Button mGetCodeBtn;
    @BindView(R.id.et_reg_pwd)
    EditText mPwdET;
    @BindView(R.id.et_reg_recommend_tel)
    EditText mRecommendTelET;
    @BindView(R.id.btn_register)
    Button mRegisterBtn;
    @BindView(R.id.tv_accept_register)
    TextView mAcceptTV;
    @BindView(R.id.btn_no_recommend)
    TextView btnNoRecommend;
    @BindView(R.id.grp_recommend)
    Group grpRecommend;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerRegisterComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("注册");
        // Posted so it runs after layout, because getHeight() returns 0 before then; both buttons
        // take the code input's measured height so they line up with it.
        mCodeTIL.post(() -> {
            mRegisterBtn.setHeight(mCodeTIL.getHeight());
            mGetCodeBtn.setHeight(mCodeTIL.getHeight());
        });
        // The spans below use fixed character offsets into the reg_accept_register string, so if
        // that string's text changes, these offsets must change with it.
        SpannableStringBuilder builder = new SpannableStringBuilder(ArmsUtils.getString(this, R.string.reg_accept_register));
        // Overriding onClick opens the agreement in the in-app WebViewActivity with its title,
        // instead of the default URLSpan handling.
        URLSpan urlSpan = new URLSpan("https://www.agreements.example/registration_agreement.html") {
            @Override
            public void onClick(View widget) {
                WebViewActivity.start(RegisterActivity.this, getURL(), "示例平台用户注册协议");
            }
        };
        URLSpan urlSpan2 = new URLSpan("https://www.agreements.example/privacy_agreement.html") {
            @Override
            public void onClick(View widget) {
                WebViewActivity.start(RegisterActivity.this, getURL(), "示例平台隐私协议");
            }
        };
        builder.setSpan(urlSpan, 10, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 10, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(urlSpan2, 20, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 19, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAcceptTV.setText(builder);
        // Without LinkMovementMethod the TextView does not pass touches to the URLSpans, and the
        // agreements could not be opened.
        mAcceptTV.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.btn_get_code, R.id.btn_no_recommend, R.id.btn_register})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // Hides the soft keyboard before the number is validated.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                // The emptiness check trims, but the format check below does not, so a number with
                // surrounding spaces passes here and is then rejected as malformed.
                if (TextUtils.isEmpty(mTelET.getText().toString().trim())) {
                    ToastUtils.showSnackBar(this, "手机号不能为空");
                    return;
                }
                if (isMobileNum(mTelET.getText().toString()))
                    mPresenter.getSMSCode(mTelET.getText().toString());
                else
                    ToastUtils.showSnackBar(this, "手机号格式有误");
                break;
            case R.id.btn_no_recommend:
                changeRecommendState();
                break;
            case R.id.btn_register:
                // The checks run in a fixed order and stop at the first failure, showing one
                // snackbar: phone empty, phone format, code empty, password empty, password rule,
                // then the referrer checks.
                if (TextUtils.isEmpty(mTelET.getText().toString().trim())) {
                    ToastUtils.showSnackBar(this, "手机号不能为空");
                    return;
                }
                if (!isMobileNum(mTelET.getText().toString())) {
                    ToastUtils.showSnackBar(this, "手机号格式有误");
                    return;
                }
                if (TextUtils.isEmpty(mCodeET.getText().toString().trim())) {
                    ToastUtils.showSnackBar(this, "验证码不能为空");
                    return;
                }

                if (TextUtils.isEmpty(mPwdET.getText().toString().trim())) {
                    ToastUtils.showSnackBar(this, "密码不能为空");
                    return;
                }

                // Requires a length of 6 to 12 and a checkPWD match; for example 'abc123' passes,
                // '1234567' fails for having no letter, and 'abc1234567890' fails for its length
                // of 13.
                if (TextUtils.isEmpty(mPwdET.getText()) || mPwdET.getText().length() < 6 || mPwdET.getText().length() > 12 || !checkPWD(mPwdET.getText().toString())) {
                    ToastUtils.showSnackBar(this, "密码必须为6-12位，数字和字母组合");
                    return;
                }
                // The referrer is checked only while hasRecommend is true; when the group is
                // hidden these checks are skipped and register sends an empty referrer.
                if (hasRecommend && TextUtils.isEmpty(mRecommendTelET.getText().toString().trim())) {
                    ToastUtils.showSnackBar(this, "请填写推荐人手机号");
                    break;
                }
                if (hasRecommend && (TextUtils.isEmpty(mRecommendTelET.getText().toString().trim())
                        || !isMobileNum(mRecommendTelET.getText().toString()))) {
                    ToastUtils.showSnackBar(this, "推荐人手机号格式有误");
                    break;
                }
                register();
                break;
        }
    }

    /**
     * The label is chosen from the state before the flip: leaving referrer mode shows
     * reg_has_recommend and hides the group, and entering it shows reg_no_recommend and shows the
     * group. Because the flag starts true, the first click hides the group.
     */
    private void changeRecommendState() {
        if (hasRecommend) {
            btnNoRecommend.setText(getString(R.string.reg_has_recommend));
        } else {
            btnNoRecommend.setText(getString(R.string.reg_no_recommend));
        }

        grpRecommend.setVisibility(hasRecommend ? View.GONE : View.VISIBLE);
        hasRecommend = !hasRecommend;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showSnackBar(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void SMSCodeCountDown() {
        // Cancelling the previous timer first stops two countdowns from writing to the same
        // button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Counts down 60000 ms and ticks every 1000 ms.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips view updates once the activity is finishing.
                if (!isFinishing()) {
                    // Disables the button and greys its stroke only on the first tick, while it is
                    // still enabled; the cast requires btn_get_code to be a MaterialButton, and
                    // any other Button throws ClassCastException.
                    if (mGetCodeBtn.isEnabled()) {
                        mGetCodeBtn.setEnabled(false);
                        ((MaterialButton) mGetCodeBtn).setStrokeColorResource(R.color.color_f2f2f2);
                    }
                    // The remaining milliseconds are shown as whole seconds, e.g. 45300 shows
                    // "45S".
                    mGetCodeBtn.setText(String.format(Locale.CHINA, "%sS", (millisUntilFinished / 1000)));
                }

            }

            @Override
            public void onFinish() {
                // Restores the button's label, enabled state and primary stroke so that a new code
                // can be requested.
                if (!isFinishing()) {
                    mGetCodeBtn.setEnabled(true);
                    mGetCodeBtn.setText(R.string.login_get_code);
                    ((MaterialButton) mGetCodeBtn).setStrokeColorResource(R.color.colorPrimary);
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so that no tick or finish callback runs against a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void registerResult(boolean isSuccess) {
        // Closes the screen whatever the value of isSuccess.
        finish();
    }

    /**
     * Accepts exactly 11 digits starting with 1, such as '12345678901'; null, empty input, spaces
     * or any other length return false.
     */
    private boolean isMobileNum(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) return false;
        String regex = "^(1)\\d{10}$";
        return mobiles.matches(regex);
    }

    private void register() {
        // Builds the request as a key-to-value map and hands it to the presenter; these key names
        // are what the presenter receives.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mTelET.getText().toString());
        params.put("verificationCode", mCodeET.getText().toString());
        params.put("password", mPwdET.getText().toString());
        // Sent empty while the referrer group is hidden, whatever text the field still holds.
        params.put("recommendUserMobile", hasRecommend ? mRecommendTelET.getText().toString() : "");
        mPresenter.register(params);
    }

    /**
     * The two lookaheads reject all-digit and all-letter strings, and the character class allows
     * only 6 to 12 ASCII letters and digits; so 'abc123' passes, while '123456', 'abcdef' and
     * 'abc12!' fail.
     */
    private boolean checkPWD(String pwd) {
        String expr = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$";
        return Pattern.matches(expr, pwd);
    }

}
