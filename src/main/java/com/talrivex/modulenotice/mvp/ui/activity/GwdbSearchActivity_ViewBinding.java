/*
 * Binds GwdbSearchActivity's toolbar field to the required public_toolbar view and clears it on
 * unbind; a second unbind throws because the target is already null.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulenotice.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class GwdbSearchActivity_ViewBinding implements Unbinder {
  private GwdbSearchActivity target;

  @UiThread
  public GwdbSearchActivity_ViewBinding(GwdbSearchActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GwdbSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
  }
}
