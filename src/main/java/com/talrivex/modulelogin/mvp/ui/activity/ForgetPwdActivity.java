/*
 * Runs the forgot-password screen: the user enters a phone number, requests a verification code,
 * then submits a four-digit code. Taps on the resend label and the next button go to
 * onViewClicked, which checks the input and asks the presenter to request a code, check the device
 * or verify the code. ForgetPwdView callbacks such as setAlreadyCheckDevice, toGetVerifyCode and
 * getVerifyCodeError update the screen state. The alreadyCheckDevice flag and the cached phone
 * decide whether a resend tap goes straight to the device check or first through
 * requestVerifyCode, and editing the number clears that flag. A sixty-second countdown keeps the
 * resend label disabled between requests.
 */
package com.talrivex.modulelogin.mvp.ui.activity;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.talrivex.modulelogin.R;
import com.talrivex.modulelogin.R2;
import com.talrivex.modulelogin.contract.ForgetPwdView;
import com.talrivex.modulelogin.component.DaggerForgetPwdComponent;
import com.talrivex.modulelogin.mvp.presenter.ForgetPwdPresenter;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdView, TextWatcher {


  @BindView(R2.id.public_toolbar)
  TitleBar publicToolbar;
  @BindView(R2.id.ivAppName)
  ImageView ivAppName;
  @BindView(R2.id.tvVerifyTitle)
  TextView tvVerifyTitle;
  @BindView(R2.id.et_login_input_phonenum)
  EditText etLoginInputPhonenum;
  @BindView(R2.id.tvVerify)
  TextView tvVerify;
  @BindView(R2.id.et_login_input_verify)
  EditText etLoginInputVerify;
  @BindView(R2.id.entry_btn_next)
  Button entryBtnNext;
  /**
   * Created lazily on the first resend and reused after that; onDestroy cancels it so ticks stop
   * writing to the label once the screen is gone.
   */
  CountDownTimer countDownTimer;
  private LoadingDialog loadingDialog;
  /**
   * Last trimmed phone number seen; onTextChanged compares against it to notice when the user
   * switches to a different number.
   */
  private String phone;

  /**
   * Disables the resend label and runs a 60 s countdown that ticks once per second; cancel before
   * start makes a repeat call restart from the full minute. A tick with 45300 ms left shows 45
   * because of integer division.
   */
  private void startCountDown() {

    tvVerify.setEnabled(false);
    if (countDownTimer == null) {
      countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
          tvVerify.setText("重新获取(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
          // When the minute runs out, the label goes back to its plain resend text and can be
          // tapped again.
          tvVerify.setText("重新获取");
          tvVerify.setEnabled(true);
        }
      };
    }

    countDownTimer.cancel();
    countDownTimer.start();
  }

  @Override
  public void hideLoading() {
    loadingDialog.dismiss();
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // A missing or empty extra becomes an empty string, so the equals check in onTextChanged never
    // compares against null.
    phone = getIntent().getStringExtra("phone");
    if (TextUtils.isEmpty(phone)) {
      phone = "";
    }
    alreadyCheckDevice = getIntent().getBooleanExtra("isAlreadyCheckDevice", false);

    publicToolbar.getLeftView().setOnClickListener(v -> killMyself());

    // Listeners are attached before the setText below, so prefilling the number already runs
    // onTextChanged and sets the next button's state; if the extra had surrounding spaces, that
    // run also clears the alreadyCheckDevice value read just above.
    etLoginInputPhonenum.addTextChangedListener(this);
    etLoginInputVerify.addTextChangedListener(this);

    etLoginInputPhonenum.setText(phone);
    loadingDialog = new LoadingDialog(this);
    loadingDialog.setCancelable(false);
    // 设置屏幕背景透明度
    loadingDialog.getWindow().setDimAmount(0.1f);
    // Only the builder is kept, so getVerifyCodeError can reset the text, buttons and tag on each
    // error; the positive callback reads the tag back as {recommendToLogin, phone} and requests
    // the code again only when recommendToLogin was true.
    verifyDialog = new MaterialDialog.Builder(this).onPositive(new MaterialDialog.SingleButtonCallback() {
      @Override
      public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        Object[] customView = (Object[]) dialog.getTag();
        boolean getVerify = (boolean) customView[0];
        String phone = (String) customView[1];
        if (getVerify) {
          toGetVerifyCode(phone);
        }
      }
    });
    // When the caller reports the device as already checked, a simulated tap on the resend label
    // requests the code at once, provided the prefilled number passes the mobile format check in
    // onViewClicked.
    if (alreadyCheckDevice) {
      tvVerify.performClick();
    }
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    // FLAG_SECURE keeps this screen out of screenshots and screen recordings.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE);
    return R.layout.login_activity_forget_pwd;
  }


  @Override
  public void killMyself() {
    finish();
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    com.jess.arms.utils.Preconditions.checkNotNull(intent);
    com.jess.arms.utils.ArmsUtils.startActivity(intent);
  }

  @Override
  protected void onDestroy() {
    // The timer is null if no code was ever requested.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    super.onDestroy();
  }

  /**
   * True once the device check has passed for the current number; resend taps then skip
   * requestVerifyCode.
   */
  private boolean alreadyCheckDevice;
  MaterialDialog.Builder verifyDialog;


  @Override
  public void getVerifyCodeError(String msg, boolean recommendToLogin, String phone) {
    // With recommendToLogin the dialog offers continue and cancel, and continue passes the tagged
    // phone to toGetVerifyCode. Otherwise the dialog only acknowledges the error, and the
    // countdown is stopped and the resend label re-enabled so the user can retry at once.
    if (verifyDialog != null) {
      verifyDialog.content(msg).tag(new Object[]{recommendToLogin, phone});
      if (recommendToLogin) {
        verifyDialog.positiveText("继续").negativeText("取消");
      } else {
        verifyDialog.positiveText("知道了").negativeText("");
      }
      verifyDialog.show();
    } else {
      ToastUtils.showShort(msg);
    }
    if (recommendToLogin) {
      //不取消，继续，等待最终结果吧
    } else {
      countDownTimer.cancel();
      this.tvVerify.setText("重新获取");
      this.tvVerify.setEnabled(true);
    }
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    String editPhone = etLoginInputPhonenum.getText().toString().trim();
    String editVerify = etLoginInputVerify.getText().toString().trim();
    // Next is enabled only while both trimmed fields are non-empty; a filled phone with a blank
    // code keeps it disabled. The four-digit format is checked on tap.
    if (!TextUtils.isEmpty(editPhone) && !TextUtils.isEmpty(editVerify)) {
      entryBtnNext.setEnabled(true);
    } else {
      entryBtnNext.setEnabled(false);
    }
    // Switching to a different number drops the device-check result, so the next resend for that
    // number goes through requestVerifyCode again.
    if (!editPhone.equals(phone)) {
      alreadyCheckDevice = false;
      phone = editPhone;
    }

  }

  @Override
  public void afterTextChanged(Editable s) {

  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void toGetVerifyCode(String phone) {
    // Asks the presenter to check the device for this number, then starts the countdown and moves
    // focus to the code field.
    mPresenter.checkDevice(phone);
    startCountDown();
    etLoginInputVerify.requestFocus();
  }

  @Override
  public void setAlreadyCheckDevice() {
    alreadyCheckDevice = true;
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Builds the Dagger component from the app component and this view, then injects this
    // activity, which supplies the presenter used through mPresenter.
    DaggerForgetPwdComponent
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public void showLoading() {
    // loadingDialog is created in initData, so showLoading and hideLoading depend on initData
    // having run.
    loadingDialog.show();
  }

  @Override
  public void showMessage(@NonNull String message) {
    com.jess.arms.utils.Preconditions.checkNotNull(message);
    com.jess.arms.utils.ArmsUtils.snackbarText(message);
  }

  @OnClick({R2.id.tvVerify, R2.id.entry_btn_next})
  public void onViewClicked(View view) {
    String editPhone;
    String editVerify;
    editPhone = etLoginInputPhonenum.getText().toString().trim();
    editVerify = etLoginInputVerify.getText().toString().trim();
    if (view.getId() == R.id.tvVerify) {
      // A number that fails the library's exact mobile pattern shows a toast and sends no request.
      if (!RegexUtils.isMobileExact(editPhone)) {
        ToastUtils.showShort("手机号码格式不正确");
        return;
      } else {
        if (alreadyCheckDevice) {
          toGetVerifyCode(editPhone);
        } else {
          mPresenter.requestVerifyCode(editPhone);
        }
      }
    }else if(view.getId() == R.id.entry_btn_next){

      // isMatch tests the whole string, so only exactly four digits pass: 1234 is sent, while 123
      // or 12345 shows a format toast.
      if(!RegexUtils.isMatch("[0-9]{4}",editVerify)){
        ToastUtils.showShort("验证码格式不正确");
        return;
      }
      mPresenter.verifyCode(editPhone, editVerify);
    }
  }

  @Override
  public FragmentActivity getActivity() {
    return this;
  }
}
