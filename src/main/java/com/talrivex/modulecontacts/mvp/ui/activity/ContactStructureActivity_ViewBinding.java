/*
 * Binds six fields of ContactStructureActivity to their layout views by id and type, and clears
 * them again in unbind(). No click listeners are set, so unbind() only nulls fields. It throws
 * IllegalStateException if called twice.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulecontacts.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class ContactStructureActivity_ViewBinding implements Unbinder {
  private ContactStructureActivity target;

  public ContactStructureActivity_ViewBinding(ContactStructureActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent or the view has another type.
    // layNoLoginOrNone is taken as a plain View.
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.rcvStructure = Utils.findRequiredViewAsType(source, R.id.rcvStructure, "field 'rcvStructure'", RecyclerView.class);
    target.rcvDataList = Utils.findRequiredViewAsType(source, R.id.rcvDataList, "field 'rcvDataList'", RecyclerView.class);
    target.layNoLoginOrNone = Utils.findRequiredView(source, R.id.layNoLoginOrNone, "field 'layNoLoginOrNone'");
    target.tvLoginTip = Utils.findRequiredViewAsType(source, R.id.tvLoginTip, "field 'tvLoginTip'", TextView.class);
    // refreshLayout comes from the fresh_list id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fresh_list, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ContactStructureActivity target = this.target;
    // this.target doubles as the flag that the bindings are still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.rcvStructure = null;
    target.rcvDataList = null;
    target.layNoLoginOrNone = null;
    target.tvLoginTip = null;
    target.refreshLayout = null;
  }
}
