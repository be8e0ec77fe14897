/*
 * Finds the title bar and list of SearchGroupActivity by id and assigns them to its fields, then
 * clears them on unbind. A missing view, or one of the wrong type, fails at bind time with the
 * quoted field name in the message.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulecontacts.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class SearchGroupActivity_ViewBinding implements Unbinder {
  private SearchGroupActivity target;

  public SearchGroupActivity_ViewBinding(SearchGroupActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchGroupActivity target = this.target;
    // unbind works only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.rcvList = null;
  }
}
