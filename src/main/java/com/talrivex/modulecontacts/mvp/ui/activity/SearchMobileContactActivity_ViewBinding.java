/*
 * Finds the title bar, list and floating button of SearchMobileContactActivity by id and assigns
 * them to its fields, then sets them back to null on unbind. A view that is missing, or of the
 * wrong type, fails at bind time with an error naming the field.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talrivex.modulecontacts.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class SearchMobileContactActivity_ViewBinding implements Unbinder {
  private SearchMobileContactActivity target;

  public SearchMobileContactActivity_ViewBinding(SearchMobileContactActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    SearchMobileContactActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views.
    target.publicToolbar = null;
    target.rcvList = null;
    target.fab = null;
  }
}
