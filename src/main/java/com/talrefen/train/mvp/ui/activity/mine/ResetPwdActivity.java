/*
 * Password-change screen: it checks the old password, the new password and its confirmation on the
 * client, then sends them with the stored user token to the presenter's resetPwd. It reuses the
 * registration view contract, so callbacks it does not need, such as SMSCodeCountDown, are empty.
 * When registerResult is called, it sets a result code and goes back.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrefen.train.R;
import com.talrefen.train.constant.CommonConstants;
import com.talrefen.train.di.component.DaggerResetPwdComponent;
import com.talrefen.train.mvp.base.BaseTrainActivity;
import com.talrefen.train.mvp.contract.RegisterContract;
import com.talrefen.train.mvp.presenter.RegisterPresenter;
import com.talrefen.train.utils.PreferenceUtils;
import com.talrefen.train.utils.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class ResetPwdActivity extends BaseTrainActivity<RegisterPresenter> implements RegisterContract.View {
    @BindView(R.id.et_reset_old_pwd)
    EditText mOldPwdET;
    @BindView(R.id.et_reset_new_pwd)
    EditText mNewPwdEt;
    @BindView(R.id.et_reset_new_pwd_check)
    EditText mNewPwdCheckEt;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerResetPwdComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("账户安全");
    }

    @OnClick(R.id.btn_reset)
    public void onViewClick(View view) {
        // Runs before the switch, so the keyboard is hidden on every click, including one that
        // then fails validation.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.btn_reset:
                // Each field is first checked for emptiness and then for at least six characters;
                // the first failure shows one snackbar and stops.
                if (TextUtils.isEmpty(mOldPwdET.getText())) {
                    ToastUtils.showSnackBar(this, "请输入原密码");
                    return;
                }
                // The old password is held only to a six-character minimum; no maximum or pattern
                // is applied to it.
                if (mOldPwdET.getText().length() < 6) {
                    ToastUtils.showSnackBar(this, "原密码位数不正确");
                    return;
                }
                if (TextUtils.isEmpty(mNewPwdEt.getText())) {
                    ToastUtils.showSnackBar(this, "请输入新密码");
                    return;
                }
                if (mNewPwdEt.getText().length() < 6) {
                    ToastUtils.showSnackBar(this, "新密码位数不正确");
                    return;
                }
                if (TextUtils.isEmpty(mNewPwdCheckEt.getText())) {
                    ToastUtils.showSnackBar(this, "请输入确认密码");
                    return;
                }
                if (mNewPwdCheckEt.getText().length() < 6) {
                    ToastUtils.showSnackBar(this, "确认密码位数不正确");
                    return;
                }
                // TextUtils.equals compares contents, so entering the same text as old and new
                // password, such as 'abc123' in both, is rejected.
                if (TextUtils.equals(mOldPwdET.getText(), mNewPwdEt.getText())) {
                    ToastUtils.showSnackBar(this, "新密码与旧密码应不一致");
                    return;
                }
                if (!TextUtils.equals(mNewPwdEt.getText(), mNewPwdCheckEt.getText())) {
                    ToastUtils.showSnackBar(this, "新密码和确认密码不一致");
                    return;
                }
                // The checks above only set a minimum length; checkPWD adds the 12-character
                // maximum and the letter-and-digit rule. Because the confirmation already equals
                // the new password here, its check gives the same answer.
                if (!checkPWD(mNewPwdEt.getText().toString()) || !checkPWD(mNewPwdCheckEt.getText().toString())) {
                    ToastUtils.showSnackBar(this, "新密码必须为6-12位，数字和字母组合");
                    return;
                }
                resetPWD();
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Presenter messages appear here as a toast, while validation errors use a snackbar.
        ToastUtils.showToast(this, message);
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
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void registerResult(boolean isSuccess) {
        // The result code lets the launching screen know the password was changed; the isSuccess
        // flag is not read.
        setResult(CommonConstants.RESET_PWD_SUCCESS);
        onBackPressed();
    }

    private void resetPWD() {
        Map<String, Object> params = new HashMap<>();
        params.put("password", mOldPwdET.getText().toString());
        params.put("newPassword", mNewPwdEt.getText().toString());
        // The token is read from preferences at the moment the request is sent.
        params.put("token", PreferenceUtils.getUserToken());
        mPresenter.resetPwd(params);
    }

    /**
     * Uses the same rule as the registration screen: 6 to 12 ASCII letters and digits, with at
     * least one of each.
     */
    private boolean checkPWD(String pwd) {
        String expr = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$";
        return Pattern.matches(expr, pwd);
    }

}
