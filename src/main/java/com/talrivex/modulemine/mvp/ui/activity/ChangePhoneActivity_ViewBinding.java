/*
 * Connects the views of ChangePhoneActivity's layout to its fields and sends clicks on the clear
 * icon, the send-code text and the confirm button to the activity's single onViewClicked handler.
 * The constructor finds each view by id, casts it and assigns it. The three clickable views are
 * also kept in this class so that unbind can remove their listeners after it has nulled the
 * activity's fields.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulemine.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings are already cleared.
   */
  private ChangePhoneActivity target;

  /**
   * Kept separately from target.ivSolidDelete so unbind can still reach the view after nulling the
   * activity's field.
   */
  private View ivSolidDeleteView;

  private View loginBtSendcodeView;

  private View btnOkView;

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the layout lacks this id or the view has another
    // type.
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.tvLoginTips = Utils.findRequiredViewAsType(source, R.id.tv_login_tips, "field 'tvLoginTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSolidDelete, "field 'ivSolidDelete' and method 'onViewClicked'");
    target.ivSolidDelete = Utils.castView(view, R.id.ivSolidDelete, "field 'ivSolidDelete'", ImageView.class);
    ivSolidDeleteView = view;
    // The debouncing listener ignores further clicks on any bound view until the main thread's
    // next pass after one is handled, so a quick double tap on btnOk runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_bt_sendcode, "field 'loginBtSendcode' and method 'onViewClicked'");
    target.loginBtSendcode = Utils.castView(view, R.id.login_bt_sendcode, "field 'loginBtSendcode'", TextView.class);
    loginBtSendcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loginEtCode = Utils.findRequiredViewAsType(source, R.id.login_et_code, "field 'loginEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second unbind call throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.tvLoginTips = null;
    target.ivSolidDelete = null;
    target.loginEtPhone = null;
    target.loginBtSendcode = null;
    target.loginEtCode = null;
    target.btnOk = null;

    // Removing listeners breaks the link from the views back to the activity through the anonymous
    // click classes.
    ivSolidDeleteView.setOnClickListener(null);
    ivSolidDeleteView = null;
    loginBtSendcodeView.setOnClickListener(null);
    loginBtSendcodeView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
