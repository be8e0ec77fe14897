/*
 * Attaches the activity's toolbar field to its view when the binding is built and clears it in
 * unbind, which may run only once for each binding instance.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulemine.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class LockAppTaskActivity_ViewBinding implements Unbinder {
  private LockAppTaskActivity target;

  public LockAppTaskActivity_ViewBinding(LockAppTaskActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    LockAppTaskActivity target = this.target;
    // A second unbind call finds the target already cleared and throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
  }
}
