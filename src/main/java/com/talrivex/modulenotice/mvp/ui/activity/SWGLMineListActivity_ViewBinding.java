/*
 * Binds SWGLMineListActivity's toolbar field to the required `public_toolbar` view, and `unbind()`
 * clears that field once, throwing on a second call.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulenotice.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class SWGLMineListActivity_ViewBinding implements Unbinder {
  private SWGLMineListActivity target;

  @UiThread
  public SWGLMineListActivity_ViewBinding(SWGLMineListActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SWGLMineListActivity target = this.target;
    // A null target means `unbind()` already ran. Clearing `this.target` first makes every later
    // call stop here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
  }
}
