/*
 * Fills the fragment's three view fields by id from the given root view, and clears them again on
 * unbind. A missing view or a wrong type fails in the constructor, and the error names the field.
 * A second unbind throws because target has already been cleared.
 */
package com.talrivex.modulemine.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulemine.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class SendErrorRecordTabFragment_ViewBinding implements Unbinder {
  private SendErrorRecordTabFragment target;

  public SendErrorRecordTabFragment_ViewBinding(SendErrorRecordTabFragment target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SendErrorRecordTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the guard above.
    this.target = null;

    target.publicToolbar = null;
    target.rcvList = null;
    target.srlRefresh = null;
  }
}
