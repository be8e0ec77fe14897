/*
 * Binds ForgetPwdIntroActivity's toolbar field to the public_toolbar view in its layout and throws
 * if that view is missing or is not a TitleBar. unbind clears the field again.
 */
package com.talrivex.modulelogin.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulelogin.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class ForgetPwdIntroActivity_ViewBinding implements Unbinder {
  private ForgetPwdIntroActivity target;

  public ForgetPwdIntroActivity_ViewBinding(ForgetPwdIntroActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    ForgetPwdIntroActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
  }
}
