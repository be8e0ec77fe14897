/*
 * Binds the activity's public_toolbar view to its publicToolbar field and nulls it on unbind(). A
 * second unbind() throws IllegalStateException because the first one clears target.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.moduleattendance.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class AttendanceActivity_ViewBinding implements Unbinder {
  private AttendanceActivity target;

  public AttendanceActivity_ViewBinding(AttendanceActivity target, View source) {
    this.target = target;

    // The lookup throws if the layout has no public_toolbar view or that view is not a TitleBar.
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    AttendanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
  }
}
