/*
 * Binds the toolbar and record list of MyAttendanceDetailActivity from a source view, by id and
 * type, and clears both on unbind. unbind may run only once. After the first call the target
 * reference is gone, so a second call throws.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.moduleattendance.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class MyAttendanceDetailActivity_ViewBinding implements Unbinder {
  private MyAttendanceDetailActivity target;

  public MyAttendanceDetailActivity_ViewBinding(MyAttendanceDetailActivity target, View source) {
    this.target = target;

    // Both lookups are required, so a missing id or mismatched view type fails at bind time with
    // the field's name in the message.
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.elvDataList = Utils.findRequiredViewAsType(source, R.id.elv_data_list, "field 'elvDataList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyAttendanceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.elvDataList = null;
  }
}
