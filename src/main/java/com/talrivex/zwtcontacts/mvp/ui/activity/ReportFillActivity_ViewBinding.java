/*
 * Finds the toolbar and the RecyclerView by id in the given root view and assigns them to the
 * report fill activity. unbind() nulls both fields.
 */
package com.talrivex.zwtcontacts.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.zwtcontacts.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class ReportFillActivity_ViewBinding implements Unbinder {
  private ReportFillActivity target;

  @UiThread
  public ReportFillActivity_ViewBinding(ReportFillActivity target, View source) {
    this.target = target;

    // Throws if either id is absent or the view has a different type, and the quoted field name
    // appears in the error.
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFillActivity target = this.target;
    // Calling unbind() a second time throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.rcv = null;
  }
}
