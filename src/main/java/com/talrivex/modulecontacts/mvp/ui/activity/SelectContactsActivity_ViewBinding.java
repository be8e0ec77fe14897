/*
 * Binds the toolbar and the two RecyclerViews of SelectContactsActivity from a root view, and
 * clears them on unbind.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulecontacts.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class SelectContactsActivity_ViewBinding implements Unbinder {
  private SelectContactsActivity target;

  public SelectContactsActivity_ViewBinding(SelectContactsActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, naming the field in the message.
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.rcvStructure = Utils.findRequiredViewAsType(source, R.id.rcvStructure, "field 'rcvStructure'", RecyclerView.class);
    target.rcvDataList = Utils.findRequiredViewAsType(source, R.id.rcvDataList, "field 'rcvDataList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectContactsActivity target = this.target;
    // A second unbind throws because target is already null, and the three view fields stay
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.rcvStructure = null;
    target.rcvDataList = null;
  }
}
