/*
 * Connects ForgetPwdActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id in source, casts it to the field's type and stores it on
 * the activity, and it routes taps on the resend label and the next button to onViewClicked.
 * unbind undoes all of this and can run only once.
 */
package com.talrivex.modulelogin.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulelogin.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target means the bindings are already cleared.
   */
  private ForgetPwdActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View tvVerifyView;
  private View entryBtnNextView;

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, so a layout change that drops a view fails at bind time.
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.ivAppName = Utils.findRequiredViewAsType(source, R.id.ivAppName, "field 'ivAppName'", ImageView.class);
    target.tvVerifyTitle = Utils.findRequiredViewAsType(source, R.id.tvVerifyTitle, "field 'tvVerifyTitle'", TextView.class);
    target.etLoginInputPhonenum = Utils.findRequiredViewAsType(source, R.id.et_login_input_phonenum, "field 'etLoginInputPhonenum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvVerify, "field 'tvVerify' and method 'onViewClicked'");
    target.tvVerify = Utils.castView(view, R.id.tvVerify, "field 'tvVerify'", TextView.class);
    tvVerifyView = view;
    // The debouncing listener merges rapid repeat taps, so a quick double tap does not start two
    // code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etLoginInputVerify = Utils.findRequiredViewAsType(source, R.id.et_login_input_verify, "field 'etLoginInputVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.entry_btn_next, "field 'entryBtnNext' and method 'onViewClicked'");
    target.entryBtnNext = Utils.castView(view, R.id.entry_btn_next, "field 'entryBtnNext'", Button.class);
    entryBtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.ivAppName = null;
    target.tvVerifyTitle = null;
    target.etLoginInputPhonenum = null;
    target.tvVerify = null;
    target.etLoginInputVerify = null;
    target.entryBtnNext = null;

    // Clearing the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    tvVerifyView.setOnClickListener(null);
    tvVerifyView = null;
    entryBtnNextView.setOnClickListener(null);
    entryBtnNextView = null;
  }
}
