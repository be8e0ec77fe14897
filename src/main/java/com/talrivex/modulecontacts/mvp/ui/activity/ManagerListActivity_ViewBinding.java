/*
 * Fills ManagerListActivity's toolbar, list, pull-to-refresh layout and search view fields from
 * views under a root view. Each lookup throws if the id is missing or the view has a different
 * type. No click handlers are set, so unbind() only nulls the four fields. It clears target first,
 * so a second call throws IllegalStateException. After unbinding, ptrLayout is null, which the
 * activity's loading methods check for.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulecontacts.R;

import me.jessyan.armscomponent.commonres.view.CustomSearchView;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class ManagerListActivity_ViewBinding implements Unbinder {
  private ManagerListActivity target;

  public ManagerListActivity_ViewBinding(ManagerListActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SwipeRefreshLayout.class);
    target.customSearchView = Utils.findRequiredViewAsType(source, R.id.custom_search_view, "field 'customSearchView'", CustomSearchView.class);
  }

  @Override
  public void unbind() {
    ManagerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.rcvList = null;
    target.ptrLayout = null;
    target.customSearchView = null;
  }
}
