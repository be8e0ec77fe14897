/*
 * Binds the four required views of the contact search screen (toolbar, list, refresh layout and
 * search view) into the activity's fields by id; a missing or wrongly typed view throws during
 * construction. No listeners are set here. unbind clears those fields and its own target, and a
 * second unbind throws IllegalStateException.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.moduleattendance.R;

import me.jessyan.armscomponent.commonres.view.CustomSearchView;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class SearchContactEnterActivity_ViewBinding implements Unbinder {
  private SearchContactEnterActivity target;

  public SearchContactEnterActivity_ViewBinding(SearchContactEnterActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.customSearchView = Utils.findRequiredViewAsType(source, R.id.custom_search_view, "field 'customSearchView'", CustomSearchView.class);
  }

  @Override
  public void unbind() {
    SearchContactEnterActivity target = this.target;
    // The target is cleared on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.rvList = null;
    target.srlRefresh = null;
    target.customSearchView = null;
  }
}
