/*
 * Binds the title bar, tip text and list of a SelectBookActivity to its fields from a source view,
 * and clears them again in unbind, which works only once per binding.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulecontacts.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class SelectBookActivity_ViewBinding implements Unbinder {
  private SelectBookActivity target;

  public SelectBookActivity_ViewBinding(SelectBookActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or its view has another type, and the
    // quoted field name appears in that error.
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing its fields makes a second unbind call fail at the null
    // check above.
    this.target = null;

    target.publicToolbar = null;
    target.tvTip = null;
    target.rcvList = null;
  }
}
