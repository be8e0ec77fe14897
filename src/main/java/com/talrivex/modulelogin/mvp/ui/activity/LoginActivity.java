/*
 * Runs a phone-number login screen with two modes, password and verification code, and leaves the
 * login itself to the injected presenter. Both input fields report to one text watcher that
 * enables the login buttons. Clicks go through onViewClicked, which checks the number format and
 * the agreement tick before calling mPresenter.login. The presenter answers through the view
 * methods below to show progress, show dialogs or finish the screen. The agreement tick is kept
 * only as a Boolean tag on ivIsCheck, and initData sets it to false. On success, launchActivity()
 * forwards to the nextPath route if one was given, then closes the screen.
 */
package com.talrivex.modulelogin.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulelogin.R;
import com.talrivex.modulelogin.R2;
import com.talrivex.modulelogin.contract.LoginView;
import com.talrivex.modulelogin.component.DaggerLoginComponent;
import com.talrivex.modulelogin.mvp.presenter.LoginPresenter;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Registered under this route so other modules can open the login screen by path, optionally with
 * a nextPath extra.
 */
@Route(path = "/login/HomeActivity")
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView, TextWatcher, CancelAdapt {
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.et_login_input_phonenum)
    EditText etLoginInputPhonenum;
    @BindView(R2.id.et_login_input_password)
    EditText etLoginInputPassword;
    @BindView(R2.id.btnLoginByPwd)
    Button btnLoginByPwd;
    @BindView(R2.id.layLoginByPwd)
    LinearLayout layLoginByPwd;
    @BindView(R2.id.btnLoginByVerifyCode)
    Button btnLoginByVerifyCode;
    @BindView(R2.id.tvLoginType)
    TextView tvLoginType;
    /**
     * Row for the hotline number. It is visible only when a number is stored, and tapping it
     * dials.
     */
    @BindView(R2.id.layTel400)
    View layTel400;
    /**
     * Agreement checkbox drawn as an image. Its checked state is the Boolean view tag, not a
     * widget property.
     */
    @BindView(R2.id.ivIsCheck)
    ImageView ivIsCheck;
    @BindView(R2.id.tvAgreement)
    TextView tvAgreement;
    /**
     * Not in the bindings, so initData looks it up by id.
     */
    private TextView tvTel400;
    private LoadingDialog loadingDialog;
    String nextPath;//其他页面通过路由框架跳转到登录页面时传入nextPath，登录成功后跳转到该路径。


    /**
     * Injects this activity's dependencies through a component built from the app component, with
     * this activity as the view.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE); // 安全设置，防止对界面进行截屏
        return R.layout.login_activity_login;
    }

    /**
     * Built in setupAgreementText and released in onDestroy.
     */
    private SpannableStringBuilder agreementText;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Null when the caller passed no extra. In that case launchActivity() only finishes.
        nextPath = getIntent().getStringExtra("nextPath");
        publicToolbar.getLeftView().setOnClickListener(view -> onBackPressed());
        etLoginInputPhonenum.addTextChangedListener(this);
        etLoginInputPassword.addTextChangedListener(this);

        tvTel400 = (TextView) findViewById(R.id.tvTel400);
        // A null or empty stored number hides the hotline row entirely.
        String tel400 = AppPrefs.get400Tel();
        if (!TextUtils.isEmpty(tel400)) {
            layTel400.setVisibility(View.VISIBLE);
            tvTel400.setText(tel400);
        } else {
            layTel400.setVisibility(View.GONE);
        }
        // Starts unticked. The tag must be a Boolean because every click branch casts it.
        ivIsCheck.setTag(false);
        ivIsCheck.setImageResource(R.drawable.login_img_btn_select_gray);
        setupAgreementText();
        // Opens in verification-code mode. Tapping tvLoginType switches to password mode.
        btnLoginByVerifyCode.setVisibility(View.VISIBLE);
    }

    /**
     * Makes each bracketed title in the consent sentence a blue, non-underlined link that opens
     * the browser route with that title. Span ranges come from indexOf on the same string. The
     * lead-in before the first title is 7 characters, so the first link covers 7 to 15 (8
     * characters with brackets). After the separator at 15, the second link covers 16 to 22.
     */
    private void setupAgreementText() {
        // Reuses an existing builder instead of allocating a new one.
        if (agreementText == null) {
            agreementText = new SpannableStringBuilder();
        }
        final String agreement = ("我已阅读并同意" + "《" + "用户使用协议" + "》" + "、" + "《" + "隐私政策" + "》");
        agreementText.append(agreement);
        agreementText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard before navigating so it does not stay open over the next
                // screen.
                KeyboardUtils.hideSoftInput(LoginActivity.this);
                ARouter.getInstance().build("/app/BrowserActivity")
                        .withString("newsTitle", "用户使用协议")
                        .withString("domainUrl", "http://service.example/ServiceAgreement.html")
                        .withBoolean("isShowShare", false).withBoolean("isCanPullRefresh", false).navigation(LoginActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only removes the underline. The colour comes from the separate
                // ForegroundColorSpan over the same range.
                ds.setUnderlineText(false);
            }
        }, agreement.indexOf("《" + "用户使用协议" + "》"), agreement.indexOf("《" + "用户使用协议" + "》") + ("《" + "用户使用协议" + "》").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // EXCLUSIVE_EXCLUSIVE stops text inserted at either edge from joining the coloured range.
        ForegroundColorSpan highlightColor = new ForegroundColorSpan(Color.parseColor("#0085d0"));
        agreementText.setSpan(highlightColor, agreement.indexOf("《" + "用户使用协议" + "》"), agreement.indexOf("《" + "用户使用协议" + "》") + ("《" + "用户使用协议" + "》").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(agreementText);

        agreementText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(LoginActivity.this);
                ARouter.getInstance().build("/app/BrowserActivity")
                        .withString("newsTitle", "隐私政策")
                        .withString("domainUrl", "http://service.example/ServiceAgreement.html")
                        .withBoolean("isShowShare", false).withBoolean("isCanPullRefresh", false).navigation(LoginActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, agreement.indexOf("《" + "隐私政策" + "》"), agreement.indexOf("《" + "隐私政策" + "》") + ("《" + "隐私政策" + "》").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan highlightColor1 = new ForegroundColorSpan(Color.parseColor("#0085d0"));
        agreementText.setSpan(highlightColor1, agreement.indexOf("《" + "隐私政策" + "》"), agreement.indexOf("《" + "隐私政策" + "》") + ("《" + "隐私政策" + "》").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(agreementText);
        // Without LinkMovementMethod the ClickableSpans never receive taps and the text is inert.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Reads both fields instead of s, so one handler covers either field. Blank or whitespace-only
     * input counts as empty. The verify-code button needs only a number; the password button needs
     * both fields. Example: "138" with an empty password enables only verify-code.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(etLoginInputPhonenum.getText().toString().trim())) {
            btnLoginByPwd.setEnabled(false);
            btnLoginByVerifyCode.setEnabled(false);
        } else {
            btnLoginByVerifyCode.setEnabled(true);
            if (TextUtils.isEmpty(etLoginInputPassword.getText().toString().trim())) {
                btnLoginByPwd.setEnabled(false);
            } else {
                btnLoginByPwd.setEnabled(true);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * One handler for five ids, dispatched on the clicked view's id.
     */
    @OnClick({R2.id.btnLoginByPwd, R2.id.btnLoginByVerifyCode, R2.id.tvLoginType, R2.id.layTel400, R2.id.ivIsCheck})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.btnLoginByPwd) {
            // 避免进入页面输入验证码键盘不下去
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(view);
            }
            String phoneNum = etLoginInputPhonenum.getText().toString();
            String pwd = etLoginInputPassword.getText().toString();
            // The number format is checked before the tick, so a bad number shows the format toast
            // even when the agreement is unticked.
            if (!RegexUtils.isMobileExact(phoneNum)) {
                ToastUtils.showShort("手机号码格式不正确");
                return;
            }
            // The agreement tick is checked here and again in the verify-code branch below.
            boolean checked = false;
            // A missing tag counts as unticked.
            if (ivIsCheck.getTag() != null)
                checked = (boolean) ivIsCheck.getTag();
            if (!checked) {
                // The keyboard is hidden here only while the password layout is showing.
                if (layLoginByPwd.getVisibility() == View.VISIBLE) {
                    KeyboardUtils.hideSoftInput(this);
                }
                Toast toast = Toast.makeText(getApplicationContext(), "请同意服务条款", Toast.LENGTH_SHORT);
                // Anchored at the top of the screen instead of the default bottom position.
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();
                return;
            }
            // The password goes to the presenter untrimmed, exactly as typed.
            mPresenter.login(phoneNum, pwd);
        } else if (i == R.id.btnLoginByVerifyCode) {
            String phoneNum = etLoginInputPhonenum.getText().toString();
            if (!RegexUtils.isMobileExact(phoneNum)) {
                ToastUtils.showShort("手机号码格式不正确");
                return;
            }
            boolean checked = false;
            if (ivIsCheck.getTag() != null)
                checked = (boolean) ivIsCheck.getTag();
            if (!checked) {
                Toast toast = Toast.makeText(getApplicationContext(), "请同意服务条款", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();
                return;
            }
            // Verification-code mode uses the same presenter call with an empty password.
            mPresenter.login(phoneNum, "");
        } else if (i == R.id.tvLoginType) {// 在密码登录和验证码登录之间实时切换
            // The current mode is read from the verify button's visibility. Clearing the password
            // on the way back fires onTextChanged, which disables the password button until it is
            // retyped.
            if (btnLoginByVerifyCode.getVisibility() == View.VISIBLE) {
                layLoginByPwd.setVisibility(View.VISIBLE);
                btnLoginByVerifyCode.setVisibility(View.GONE);
                // The label names the mode that the next tap switches to.
                tvLoginType.setText("验证码登录");
            } else {
                layLoginByPwd.setVisibility(View.GONE);
                btnLoginByVerifyCode.setVisibility(View.VISIBLE);
                tvLoginType.setText("密码登录");
                etLoginInputPassword.setText("");
            }
        } else if (i == R.id.layTel400) {
            PhoneUtils.callHotline(this);
        } else if (i == R.id.ivIsCheck) {
            boolean tag = false;
            if (ivIsCheck.getTag() != null)
                tag = (boolean) ivIsCheck.getTag();
            // Flips the tag and icon together so the image always matches the state the login
            // branches read.
            if (tag) {
                ivIsCheck.setTag(false);
                ivIsCheck.setImageResource(R.drawable.login_img_btn_select_gray);
            } else {
                ivIsCheck.setTag(true);
                ivIsCheck.setImageResource(R.drawable.login_img_btn_select_select);
            }
        }
    }


    /**
     * Creates one non-cancelable dialog with a light dim on first use, then reuses it.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.getWindow().setDimAmount(0.1f);
        }


        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Guards against hideLoading arriving before any showLoading.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        // Fails fast on a null message instead of showing an empty snackbar.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the dialog and spannable references once the activity is destroyed.
        this.loadingDialog = null;
        this.agreementText = null;
    }

    /**
     * Continue retries through resolveAreaAndLogin with the number and five empty strings. Cancel
     * only dismisses the dialog.
     */
    @Override
    public void showChangeDeviceDialog(String msg, String phoneNum) {
        new MaterialDialog.Builder(this)
                .content(msg)
                .negativeText("取消")
                .positiveText("继续")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.resolveAreaAndLogin(phoneNum, "", "", "", "", "");
                    }
                }).show();
    }

    @Override
    public void showErrorMsgDialog(String msg) {
        new MaterialDialog.Builder(this)
                .content(msg)
                .positiveText("知道了")
                .show();
    }

    /**
     * The negative button dials the hotline using the dialog's context. The positive button only
     * dismisses.
     */
    @Override
    public void showNotHavePhoneDialog(String msg) {
        new MaterialDialog.Builder(this)
                .content(msg)
                .negativeText("拨打电话")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        PhoneUtils.callHotline(dialog.getContext());
                    }
                })
                .positiveText("知道了")
                .show();
    }

    /**
     * Success path. Without nextPath it only finishes. Otherwise it drops isInitToolbar and
     * forwards the remaining extras to nextPath, unless jumpToMainPage is true. Either way the
     * screen closes.
     */
    @Override
    public void launchActivity() {
        if (!TextUtils.isEmpty(nextPath)) {
            getIntent().removeExtra("isInitToolbar");
            if (!getIntent().getBooleanExtra("jumpToMainPage", false)) {
                ARouter.getInstance().build(nextPath).with(getIntent().getExtras()).navigation(LoginActivity.this);
            }
        }
        finish();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }
}
