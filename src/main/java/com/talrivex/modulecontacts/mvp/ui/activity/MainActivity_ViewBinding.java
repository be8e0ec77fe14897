/*
 * Binds MainActivity's phone and password fields to their views under a root view, and forwards
 * taps on the btnLogin view to the activity's no-argument onViewClicked. The activity has no field
 * for the button, so its view is held here only so unbind() can remove the listener. unbind() may
 * run once; a second call throws IllegalStateException.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulecontacts.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View btnLoginView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
      target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
      target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
      view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.etPhone = null;
      target.etPwd = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

  }
}
