/*
 * Wires MeetingRulerActivity's toolbar, list and pull-to-refresh layout to views found under the
 * source view, and nulls them again on unbind. Each lookup fails at once if its id is missing or
 * the view has the wrong type.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulemeeting.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class MeetingRulerActivity_ViewBinding implements Unbinder {
  private MeetingRulerActivity target;

  public MeetingRulerActivity_ViewBinding(MeetingRulerActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.elvDataList = Utils.findRequiredViewAsType(source, R.id.elv_data_list, "field 'elvDataList'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeetingRulerActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.elvDataList = null;
    target.ptrLayout = null;
  }
}
