/*
 * Collects an optional new password and lets the user show or hide it. Hands the result to the
 * injected presenter along with six session strings read from the launching intent. initData must
 * run before any click or progress call: it fills those strings and builds the loading dialog that
 * showLoading and hideLoading use without null checks. Both the toolbar arrow and the system Back
 * end in completeLogin, the same as Skip.
 */
package com.talrivex.modulelogin.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulelogin.R;
import com.talrivex.modulelogin.R2;
import com.talrivex.modulelogin.contract.LoginSetPwdView;
import com.talrivex.modulelogin.component.DaggerLoginSetPwdComponent;
import com.talrivex.modulelogin.mvp.presenter.LoginSetPwdPresenter;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;

/**
 * Optional set-password step after login. The session values arrive as extras. Setting a password,
 * Skip and Back pass them to the presenter.
 */
public class LoginSetPwdActivity extends BaseActivity<LoginSetPwdPresenter> implements LoginSetPwdView {

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.tvVerifyTitle)
    TextView tvVerifyTitle;
    @BindView(R2.id.et_login_input_verify)
    EditText etLoginInputVerify;
    @BindView(R2.id.iv_eye_switch)
    ImageView ivEyeSwitch;
    @BindView(R2.id.entry_btn_next)
    Button entryBtnNext;
    /**
     * Built in initData as a non-cancelable, indeterminate progress dialog.
     */
    MaterialDialog loadingDialog;
    @BindView(R2.id.tvSkip)
    TextView tvSkip;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginSetPwdComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE); // 安全设置，防止对界面进行截屏
        return R.layout.login_activity_login_set_pwd;
    }


    /**
     * Each is null if the launching intent lacked that extra, and each is passed to the presenter
     * unchanged.
     */
    String phone, userToken, userId, userName, imgUrl, agentId;

    @Override
    public void initData(Bundle savedInstanceState) {
        phone = getIntent().getStringExtra("phone");
        userToken = getIntent().getStringExtra("userToken");
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        imgUrl = getIntent().getStringExtra("imgUrl");
        agentId = getIntent().getStringExtra("agentId");
        getIntent().getBooleanExtra("isShowSkip", false);
        // Skip is shown unconditionally.
        tvSkip.setVisibility(View.VISIBLE);

        // Moves 10 pixels to the right of its start and back. CycleInterpolator(12) repeats the
        // swing 12 times over 1500 ms, about 125 ms per cycle.
        TranslateAnimation translateAnimation = new TranslateAnimation(tvSkip.getWidth(), tvSkip.getWidth() + 10, tvSkip.getHeight(), tvSkip.getHeight());
        //添加抖动效果
        translateAnimation.setInterpolator(new CycleInterpolator(12));
        //设置抖动的持续时间
        translateAnimation.setDuration(1500);
        tvSkip.startAnimation(translateAnimation);

        // Routes the arrow through the overridden onBackPressed, so it completes the login instead
        // of simply closing the screen.
        publicToolbar.getLeftView().setOnClickListener(view -> onBackPressed());


        // Enables Next only while the field holds non-blank text.
        etLoginInputVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(etLoginInputVerify.getText().toString().trim())) {
                    entryBtnNext.setEnabled(false);
                } else {
                    entryBtnNext.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etLoginInputVerify.requestFocus();

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        // true with 0 selects an indeterminate spinner instead of a progress bar.
        builder.progress(true, 0);
        builder.content("加载中...");
        builder.cancelable(false);
        loadingDialog = builder.build();
    }

    @OnClick({R2.id.iv_eye_switch, R2.id.entry_btn_next, R2.id.tvSkip})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_eye_switch) {
            // A missing tag counts as hidden. Each tap flips the tag, icon and transformation
            // together.
            boolean tag = false;
            if (view.getTag() != null)
                tag = (boolean) view.getTag();
            if (tag) {
                ivEyeSwitch.setImageResource(R.drawable.login_img_hide_eyes);
                ivEyeSwitch.setTag(false);
                etLoginInputVerify.setTransformationMethod(PasswordTransformationMethod.getInstance());
                // Moves the cursor back to the end after the transformation method changes.
                etLoginInputVerify.setSelection(etLoginInputVerify.getText().toString().length());
            } else {
                ivEyeSwitch.setImageResource(R.drawable.login_img_show_eyes);
                ivEyeSwitch.setTag(true);
                etLoginInputVerify.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etLoginInputVerify.setSelection(etLoginInputVerify.getText().toString().length());
            }
        } else if (i == R.id.entry_btn_next) {
            // Trimmed before validation, so surrounding spaces are neither checked nor sent.
            String newPwd = etLoginInputVerify.getText().toString().trim();
            if (!MiscUtils.isValidPassword(newPwd)) {
                ToastUtils.showShort("密码不符合要求");
                return;
            }
            mPresenter.setPassword(newPwd, phone, userToken, userId, userName, imgUrl, agentId);
        } else if (i == R.id.tvSkip) {
            // Finishes the login with the session data but no password.
            mPresenter.completeLogin(phone, userToken, userId, userName, imgUrl, agentId);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Does not call super, so Back never just closes the screen; the presenter decides what
     * happens next.
     */
    @Override
    public void onBackPressed() {
        mPresenter.completeLogin(phone, userToken, userId, userName, imgUrl, agentId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 未保存过设备的 android_id 时先记录下来
        if (AppPrefs.getZwtAndroidId().isEmpty())
            AppPrefs.setZwtAndroidId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
