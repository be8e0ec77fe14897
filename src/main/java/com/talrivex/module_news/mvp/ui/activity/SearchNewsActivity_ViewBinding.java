/*
 * Binds the search activity's four views by id, checking that each is present and of the expected
 * type, and clears them on unbind. unbind may run only once; a second call throws because target
 * is already null.
 */
package com.talrivex.module_news.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.module_news.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class SearchNewsActivity_ViewBinding implements Unbinder {
  private SearchNewsActivity target;

  public SearchNewsActivity_ViewBinding(SearchNewsActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.elvDataList = Utils.findRequiredViewAsType(source, R.id.elv_data_list, "field 'elvDataList'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SwipeRefreshLayout.class);
    target.rcvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rcvSearchHistory, "field 'rcvSearchHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchNewsActivity target = this.target;
    // Nulling target before the fields marks the binding as spent, so the check above stops a
    // repeat call; the activity then holds no view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.elvDataList = null;
    target.ptrLayout = null;
    target.rcvSearchHistory = null;
  }
}
