/*
 * Binds EditNewsTabActivity's title bar and RecyclerView from the layout, throwing if either view
 * is missing or of the wrong type.
 */
package com.talrivex.module_news.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.module_news.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class EditNewsTabActivity_ViewBinding implements Unbinder {
  private EditNewsTabActivity target;

  public EditNewsTabActivity_ViewBinding(EditNewsTabActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.rvIndex = Utils.findRequiredViewAsType(source, R.id.rvIndex, "field 'rvIndex'", RecyclerView.class);
  }

  /**
   * Nulls both fields and the target so the activity's views are no longer held; a second call
   * throws IllegalStateException.
   */
  @Override
  public void unbind() {
    EditNewsTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.rvIndex = null;
  }
}
