/*
 * Finds the toolbar, list and refresh layout of a SendErrorRecordActivity by id and stores them in
 * its fields, then clears them in unbind. Each lookup throws if its id is missing or has the wrong
 * type. No click listeners are attached here, so unbind only has to null the fields.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulemine.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class SendErrorRecordActivity_ViewBinding implements Unbinder {
  private SendErrorRecordActivity target;

  public SendErrorRecordActivity_ViewBinding(SendErrorRecordActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SendErrorRecordActivity target = this.target;
    // Clearing target marks the binding as used, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.rcvList = null;
    target.srlRefresh = null;
  }
}
