/*
 * Binds SWGLListActivity's toolbar, tab layout and pager to views under `source`. Each lookup
 * throws if its id is missing or has the wrong type. `unbind()` clears all three fields and throws
 * if it is called a second time.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulenotice.R;
import me.jessyan.armscomponent.commonres.view.CustomSlidingTabLayout;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class SWGLListActivity_ViewBinding implements Unbinder {
  private SWGLListActivity target;

  @UiThread
  public SWGLListActivity_ViewBinding(SWGLListActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", CustomSlidingTabLayout.class);
    target.vpPage = Utils.findRequiredViewAsType(source, R.id.vpPage, "field 'vpPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SWGLListActivity target = this.target;
    // `this.target` is nulled before the fields are cleared, so that any later call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.stlTab = null;
    target.vpPage = null;
  }
}
