/*
 * Drives the SMS code step of login. It shows the phone number from the launching intent and lets
 * the user type or paste a four-digit code. That code goes to the presenter either for a direct
 * code login or, when a user token was passed, for a check together with the other intent values.
 * One shared 60-second CountDownTimer disables the resend button and labels it with the seconds
 * left; startCountDown, getVerifyCodeError and onDestroy all act on it. initData must run before
 * showLoading, hideLoading or getVerifyCodeError, because it builds the loading dialog and first
 * starts the timer.
 */
package com.talrivex.modulelogin.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulelogin.R;
import com.talrivex.modulelogin.R2;
import com.talrivex.modulelogin.contract.LoginVerifyView;
import com.talrivex.modulelogin.component.LoginVerifyComponent;
import com.talrivex.modulelogin.component.LoginVerifyComponentImpl;
import com.talrivex.modulelogin.mvp.presenter.LoginVerifyPresenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.armscomponent.commonres.view.PayPsdInputView;
import me.jessyan.armscomponent.commonres.view.titlebar.OnTitleBarListener;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;

/**
 * 登录验证码校验页面
 */
public class LoginVerifyActivity extends BaseActivity<LoginVerifyPresenter> implements LoginVerifyView {

    /**
     * These values are read from the launching intent in initData. phone is required, and
     * userToken decides which presenter call verifies the code.
     */
    String phone;
    String userToken;
    String userId;
    String userName;
    String imgUrl;
    String agentId;
    /**
     * Built once at the end of initData and reused by showLoading and hideLoading; it is not
     * cancelable, so the user cannot dismiss it.
     */
    MaterialDialog loadingDialog;

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.tvPhone)
    TextView tvPhone;
    @BindView(R2.id.etVerifyCode)
    PayPsdInputView etVerifyCode;
    @BindView(R2.id.btnCompareVerify)
    Button btnCompareVerify;
    /**
     * Created lazily on the first back press from either the toolbar or the system button, then
     * reused by both.
     */
    private MaterialDialog.Builder backDialog;
    CountDownTimer countDownTimer;


    /**
     * Disables the resend button and restarts the shared timer, creating the timer on first use.
     * Cancelling before start makes a repeat call begin a fresh 60-second run instead of
     * overlapping the one already running.
     */
    private void startCountDown() {
        btnCompareVerify.setEnabled(false);
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the fraction, so 45300 ms left shows as 45 seconds.
                    btnCompareVerify.setText("重新获取(" + millisUntilFinished / 1000 + ")");
                }

                @Override
                public void onFinish() {
                    // The button is enabled again only when the full minute runs out or an error
                    // callback stops the timer early.
                    btnCompareVerify.setText("重新获取");
                    btnCompareVerify.setEnabled(true);
                }
            };
        }
        countDownTimer.cancel();
        countDownTimer.start();
    }

    @OnClick(R2.id.btnCompareVerify)
    public void onViewClicked() {
        etVerifyCode.setText("");
        mPresenter.getVerifyCode(phone);
        startCountDown();
    }

    /**
     * Reads clipboard text, preferring getText and falling back to the first item of the primary
     * clip, then strips every non-digit. For example, a clip of "code: 12 34" becomes "1234". An
     * empty or missing clip yields an empty string, and the result is not limited to four digits.
     */
    public static String pasteVerifyCode(Context c) {
        ClipboardManager clipboard = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        String paste = "";
        if (clipboard.getText() != null) {
            paste = clipboard.getText().toString().trim();
        } else if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClip() != null && clipboard.getPrimaryClip().getItemCount() > 0) {
            // Gets the first item of the clip on the clipboard
            ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
            if (item.getText() != null) {
                paste = item.getText().toString().trim();
            }
        }
        if (!TextUtils.isEmpty(paste)) {
            Pattern p = Pattern.compile("[^0-9]");
            Matcher m = p.matcher(paste);
            paste = m.replaceAll("").trim();
        }
        return paste;
    }

    @Override
    public void getVerifyCodeError(String msg) {
        ToastUtils.showShort(msg);
        countDownTimer.cancel();
        btnCompareVerify.setText("重新获取");
        btnCompareVerify.setEnabled(true);
    }


    @Override
    public void showNotHavePhoneDialog(String msg) {
        // The negative button dials the hotline through PhoneUtils; the positive button only
        // closes the dialog.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content(msg);
        builder.negativeText("拨打电话");
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                PhoneUtils.callHotline(dialog.getContext());
            }
        });
        builder.positiveText("知道了");
        builder.show();
    }

    @Override
    public void showErrorMsgDialog(String msg) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content(msg);
        builder.positiveText("知道了");
        builder.show();
    }

    @Override
    public void showChangeDeviceDialog(String msg, String phone) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content(msg);
        builder.negativeText("取消");
        builder.positiveText("继续");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                countDownTimer.cancel();
                mPresenter.getVerifyCode(phone);
                startCountDown();
            }
        });
        builder.show();
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        //在View创建前使用 setFlags 禁止截屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        return R.layout.login_activity_login_verify;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // If no phone was passed, the activity finishes before any view is wired or the timer is
        // started, so the rest of this method can rely on phone being set.
        phone = getIntent().getStringExtra("phone");
        userToken = getIntent().getStringExtra("userToken");
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        imgUrl = getIntent().getStringExtra("imgUrl");
        agentId = getIntent().getStringExtra("agentId");
        if (TextUtils.isEmpty(phone)) {
            killMyself();
            return;
        }

        // 设置返回按钮
        publicToolbar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onLeftClick(View v) {
                // This shares backDialog with onBackPressed, so whichever path builds it first
                // fixes its context for both. The wait button only closes the dialog; the return
                // button finishes the activity.
                if (backDialog == null) {
                    backDialog = new MaterialDialog.Builder(v.getContext())
                            .content("短信有可能延迟,请再等一会")
                            .positiveText("再等一会").onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                }
                            }).negativeText("返回").onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    finish();
                                }
                            });
                }
                backDialog.show();
            }
        });
        tvPhone.setText(phone);
        etVerifyCode.setComparePassword(new PayPsdInputView.ComparePasswordListener() {
            @Override
            public void onPasswordMismatch(String psdStr, String psdStr2) {

            }

            @Override
            public void onPasswordMatch(String psdStr) {

            }

            @Override
            public void onInputFinished(String psdStr) {
                // Only a code matching the [0-9]{4} pattern reaches the presenter. Without a
                // userToken it logs in by code; otherwise it checks the code along with the passed
                // token, id, name, image URL and agent id.
                if (RegexUtils.isMatch("[0-9]{4}", psdStr)) {
                    if (TextUtils.isEmpty(userToken)) {
                        mPresenter.loginByCode(phone, psdStr);
                    } else {
                        mPresenter.checkVerifyCode(phone, psdStr, userToken, userId, userName, imgUrl, agentId);
                    }
                } else {
                    ToastUtils.showShort("验证码格式不正确");
                }

            }
        });
        // A long press fills the input with the digits found on the clipboard, or shows a toast if
        // none were found. Returning true consumes the press.
        etVerifyCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String str = pasteVerifyCode(v.getContext());
                if (TextUtils.isEmpty(str)) {
                    ToastUtils.showShort("无效的验证码");
                } else {
                    etVerifyCode.setText(str);
                }
                return true;
            }
        });
        etVerifyCode.requestFocus();
        MaterialDialog.Builder loadingDialogBuilder = new MaterialDialog.Builder(this);
        loadingDialogBuilder.progress(true, 0);
        loadingDialogBuilder.content("加载中...");
        loadingDialogBuilder.cancelable(false);
        loadingDialog = loadingDialogBuilder.build();

        // Locks the resend button for the first minute once the screen is set up.
        startCountDown();
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer keeps onTick and onFinish from updating the button after the activity
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (backDialog == null) {
            backDialog = new MaterialDialog.Builder(this)
                    .content("短信有可能延迟,请再等一会")
                    .positiveText("再等一会").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    }).negativeText("返回").onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            finish();
                        }
                    });
        }
        backDialog.show();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        //将appComponent传递给LoginVerifyComponent
        LoginVerifyComponent.Builder builder = LoginVerifyComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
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
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }
}
