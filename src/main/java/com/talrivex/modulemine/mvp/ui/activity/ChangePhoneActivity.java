/*
 * Lets the user replace the account phone number by entering a new number and an SMS verification
 * code. Both edit texts share one TextWatcher, which enables the confirm button only when both
 * fields hold non-blank text and shows the clear icon while the phone field has text. Tapping
 * send-code checks that the number has 11 characters and starts with "1", asks the presenter to
 * send a code, and starts a 60-second countdown that blocks further requests. The presenter
 * reports back through the VerifyCodeView callbacks: a failed code request resets the countdown,
 * and showLoading and hideLoading lock and unlock the confirm button while a change is submitted.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulemine.R;
import com.talrivex.modulemine.R2;
import com.talrivex.modulemine.mvp.contract.VerifyCodeView;
import com.talrivex.modulemine.component.DaggerChangePhoneComponent;
import com.talrivex.modulemine.mvp.presenter.ChangePhonePresenter;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;

@Route(path = "/mine/ChangePhoneActivity")
public class ChangePhoneActivity extends BaseActivity<ChangePhonePresenter> implements VerifyCodeView, TextWatcher {

    @BindView(R2.id.public_toolbar)
    TitleBar         publicToolbar;
    @BindView(R2.id.tv_login_tips)
    TextView         tvLoginTips;
    @BindView(R2.id.ivSolidDelete)
    ImageView        ivSolidDelete;
    @BindView(R2.id.login_et_phone)
    EditText         loginEtPhone;
    @BindView(R2.id.login_bt_sendcode)
    TextView         loginBtSendcode;
    @BindView(R2.id.login_et_code)
    EditText         loginEtCode;
    @BindView(R2.id.btn_ok)
    Button           btnOk;
    /**
     * Null until the first code request; after that the same timer is reused for every later
     * countdown.
     */
    CountDownTimer countDownTimer;

    /**
     * Disables the send button first, so it stays disabled until onFinish or
     * getVerifyCodeResultError turns it back on.
     */
    private void startCountDown() {
        loginBtSendcode.setEnabled(false);
        if (countDownTimer == null) {
            // Runs 60000 ms with a tick every 1000 ms. Integer division floors the seconds, so a
            // tick with 59400 ms left shows 59.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    loginBtSendcode.setText("重新获取(" + millisUntilFinished / 1000 + ")");
                }

                @Override
                public void onFinish() {
                    loginBtSendcode.setText("重新获取");
                    loginBtSendcode.setEnabled(true);
                }
            };
        }
        // Cancelling before starting restarts a countdown that is still running from the full 60
        // seconds.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    /**
     * Stops the countdown and re-enables the send button at once, so after a failed request the
     * user can retry without waiting out the 60 seconds.
     */
    @Override
    public void getVerifyCodeResultError(String message) {
        ToastUtils.showShort(message);
        countDownTimer.cancel();
        loginBtSendcode.setText("重新获取");
        loginBtSendcode.setEnabled(true);
    }

    @Override
    public void hideLoading() {
        // Undoes showLoading so the user can submit again.
        btnOk.setEnabled(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        publicToolbar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        publicToolbar.setTitle("更换手机号");
        // Shows the number currently stored in AppPrefs, so the user can compare it with the new
        // one.
        tvLoginTips.setText("更换手机号后 , 下次可使用新手机号登录。\n当前手机号 : " + AppPrefs.getUserPhone());
        // The same watcher is registered on both fields, so onTextChanged re-checks both values
        // whichever field changed.
        loginEtPhone.addTextChangedListener(this);
        loginEtCode.addTextChangedListener(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // FLAG_SECURE blocks screenshots of this screen and hides its content in the recent-apps
        // view. It is set before the layout id is returned.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        return R.layout.mine_activity_change_phone;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent fails here rather than inside ArmsUtils.
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The timer exists only after a code was requested. Cancelling it stops onTick from
        // updating views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads both fields instead of s, because s belongs to whichever field fired. Trimming
        // makes a field with only spaces count as empty.
        String account = loginEtPhone.getText().toString().trim();
        String password = loginEtCode.getText().toString().trim();
        // 控制按钮是否可点击
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            btnOk.setEnabled(false);
        } else {
            btnOk.setEnabled(true);
        }
        // 控制清空按钮是否显示
        if (TextUtils.isEmpty(account)) {
            ivSolidDelete.setVisibility(View.GONE);
        } else {
            ivSolidDelete.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R2.id.ivSolidDelete, R2.id.login_bt_sendcode, R2.id.btn_ok})
    public void onViewClicked(View view) {
        // The annotation lists R2 ids, while the runtime comparison uses R ids.
        if (view.getId() == R.id.ivSolidDelete) {
            loginEtPhone.setText("");
            loginEtPhone.requestFocus();
        } else if (view.getId() == R.id.login_bt_sendcode) {
            String phone = loginEtPhone.getText().toString()
                    .trim();
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(getApplicationContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only the first character and the length are checked. For example, "13800138000"
            // passes, while "2380013800" fails on both counts.
            if (!phone.startsWith("1") || phone.length() != 11) {
                Toast.makeText(getApplicationContext(), "请输入正确的手机号", Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            // The countdown starts without waiting for the server's reply;
            // getVerifyCodeResultError undoes it if the request fails.
            mPresenter.sendVerifyCode(phone);
            startCountDown();
        } else if (view.getId() == R.id.btn_ok) {
            // 手机号码验证
            String phone = loginEtPhone.getText().toString()
                    .trim();
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(getApplicationContext(), "手机号码不能为空",
                        Toast.LENGTH_SHORT).show();
                loginEtPhone.requestFocus();
                return;
            }
            // This is the same rule as the send-code check, but it shows its own message and moves
            // focus back to the phone field.
            if (!(phone.startsWith("1") && phone.length() == 11)) {
                Toast.makeText(getApplicationContext(), "手机号格式不正确", Toast.LENGTH_SHORT)
                        .show();
                loginEtPhone.requestFocus();
                return;
            }

            // 验证码验证
            String code = loginEtCode.getText().toString()
                    .trim();
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(getApplicationContext(), "验证码不能为空",
                        Toast.LENGTH_SHORT).show();
                loginEtCode.requestFocus();
                return;
            }
            // Passes the trimmed number and code to the presenter. The code's length and format
            // are not checked here.
            mPresenter.changePhone(phone, code);
        }
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerChangePhoneComponent
                .builder()
                .appComponent(appComponent)
                .verifyCodeView(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        ToastUtils.showShort("提交中...");
        // Disables the button while the request is in flight, so repeated taps cannot submit
        // twice.
        btnOk.setEnabled(false);
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
