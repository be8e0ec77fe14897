/*
 * Connects a ServiceTeamListActivity to its layout. The constructor finds the title bar and the
 * RecyclerView inside the source view and writes them into the activity's fields. unbind later
 * nulls those fields so the views can be released.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulecontacts.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class ServiceTeamListActivity_ViewBinding implements Unbinder {
  private ServiceTeamListActivity target;

  public ServiceTeamListActivity_ViewBinding(ServiceTeamListActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.elvDataList = Utils.findRequiredViewAsType(source, R.id.elv_data_list, "field 'elvDataList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceTeamListActivity target = this.target;
    // Once target has been cleared, any further unbind call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.elvDataList = null;
  }
}
