/*
 * Connects an EditMyInfoActivity's view fields to views found under a root view, and sends taps on
 * the btnLoginByPwd button to the activity's onViewClicked(View). The constructor looks up each
 * required view by id and casts it to the field's type. A lookup throws IllegalStateException when
 * the id is missing. The button is also kept in its own field so that unbind() can remove its
 * click listener later.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulecontacts.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class EditMyInfoActivity_ViewBinding implements Unbinder {
  private EditMyInfoActivity target;

  private View btnLoginByPwdView;

  public EditMyInfoActivity_ViewBinding(final EditMyInfoActivity target, View source) {
    this.target = target;

    View view;
      target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
      target.etQingjiaContent = Utils.findRequiredViewAsType(source, R.id.et_qingjia_content, "field 'etQingjiaContent'", EditText.class);
      view = Utils.findRequiredView(source, R.id.btnLoginByPwd, "field 'btnLoginByPwd' and method 'onViewClicked'");
    target.btnLoginByPwd = Utils.castView(view, R.id.btnLoginByPwd, "field 'btnLoginByPwd'", Button.class);
    btnLoginByPwdView = view;
    // DebouncingOnClickListener drops a tap that arrives before it re-enables itself on the main
    // thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
      target.layPublish = Utils.findRequiredViewAsType(source, R.id.layPublish, "field 'layPublish'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditMyInfoActivity target = this.target;
    // target is cleared before the fields, so a second unbind() finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.publicToolbar = null;
      target.etQingjiaContent = null;
      target.btnLoginByPwd = null;
      target.layPublish = null;

    btnLoginByPwdView.setOnClickListener(null);
    btnLoginByPwdView = null;

  }
}
