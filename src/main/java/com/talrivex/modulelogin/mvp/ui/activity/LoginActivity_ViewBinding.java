/*
 * Binds LoginActivity's annotated fields to views in the inflated layout and routes clicks on five
 * of them to onViewClicked. Each required lookup throws if the id is missing or has the wrong
 * type, and the quoted description names the field in the error. Clickable views are also kept in
 * private fields so unbind can remove their listeners. Unbind nulls the activity's fields and may
 * run only once.
 */
package com.talrivex.modulelogin.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulelogin.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private LoginActivity target;
  /**
   * This and the next four fields keep the clickable views so unbind can detach their listeners.
   */
  private View viewBtnLoginByPwd;
  private View viewBtnLoginByVerifyCode;
  private View viewTvLoginType;
  private View viewLayTel400;
  private View viewIvIsCheck;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.etLoginInputPhonenum = Utils.findRequiredViewAsType(source, R.id.et_login_input_phonenum, "field 'etLoginInputPhonenum'", EditText.class);
    target.etLoginInputPassword = Utils.findRequiredViewAsType(source, R.id.et_login_input_password, "field 'etLoginInputPassword'", EditText.class);
    // Reused for each view that needs both a field and a click listener.
    View view;
    // Lookup and cast are separate steps because the same raw view also gets a listener.
    view = Utils.findRequiredView(source, R.id.btnLoginByPwd, "field 'btnLoginByPwd' and method 'onViewClicked'");
    target.btnLoginByPwd = Utils.castView(view, R.id.btnLoginByPwd, "field 'btnLoginByPwd'", Button.class);
    viewBtnLoginByPwd = view;
    // The debouncing listener ignores a second click delivered before the first one is re-enabled,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layLoginByPwd = Utils.findRequiredViewAsType(source, R.id.layLoginByPwd, "field 'layLoginByPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnLoginByVerifyCode, "field 'btnLoginByVerifyCode' and method 'onViewClicked'");
    target.btnLoginByVerifyCode = Utils.castView(view, R.id.btnLoginByVerifyCode, "field 'btnLoginByVerifyCode'", Button.class);
    viewBtnLoginByVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginType, "field 'tvLoginType' and method 'onViewClicked'");
    target.tvLoginType = Utils.castView(view, R.id.tvLoginType, "field 'tvLoginType'", TextView.class);
    viewTvLoginType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layTel400, "field 'layTel400' and method 'onViewClicked'");
    // Stored as a plain View, so no cast is needed.
    target.layTel400 = view;
    viewLayTel400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIsCheck, "field 'ivIsCheck' and method 'onViewClicked'");
    target.ivIsCheck = Utils.castView(view, R.id.ivIsCheck, "field 'ivIsCheck'", ImageView.class);
    viewIvIsCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Looked up only; taps on it are handled by the spans set in the activity.
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.etLoginInputPhonenum = null;
    target.etLoginInputPassword = null;
    target.btnLoginByPwd = null;
    target.layLoginByPwd = null;
    target.btnLoginByVerifyCode = null;
    target.tvLoginType = null;
    target.layTel400 = null;
    target.ivIsCheck = null;
    target.tvAgreement = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    viewBtnLoginByPwd.setOnClickListener(null);
    viewBtnLoginByPwd = null;
    viewBtnLoginByVerifyCode.setOnClickListener(null);
    viewBtnLoginByVerifyCode = null;
    viewTvLoginType.setOnClickListener(null);
    viewTvLoginType = null;
    viewLayTel400.setOnClickListener(null);
    viewLayTel400 = null;
    viewIvIsCheck.setOnClickListener(null);
    viewIvIsCheck = null;
  }
}
