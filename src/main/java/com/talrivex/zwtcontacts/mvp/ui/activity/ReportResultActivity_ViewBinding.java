/*
 * Finds the toolbar and RecyclerView by id in the supplied root view and stores them on the report
 * result activity. unbind() releases them again by nulling the fields.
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

public class ReportResultActivity_ViewBinding implements Unbinder {
  private ReportResultActivity target;

  @UiThread
  public ReportResultActivity_ViewBinding(ReportResultActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, and the quoted field name is included in that
    // error.
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportResultActivity target = this.target;
    // Because target is nulled on the first unbind(), a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.rcv = null;
  }
}
