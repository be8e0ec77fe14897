/*
 * Binds SearchContactActivity's toolbar, list and floating button from a source view by id, and
 * clears them on unbind. Construction throws when any of the three is missing or has the wrong
 * type.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talrivex.modulecontacts.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class SearchContactActivity_ViewBinding implements Unbinder {
  private SearchContactActivity target;

  @UiThread
  public SearchContactActivity_ViewBinding(SearchContactActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContactActivity target = this.target;
    // A second unbind throws, because the first one nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so they can be released
    // once the layout is gone.
    target.publicToolbar = null;
    target.rcvList = null;
    target.fab = null;
  }
}
