/*
 * ButterKnife binding for DudaoDubanActivity. The constructor looks up the toolbar and the click
 * view in source and fails if either is missing; unbind clears both fields.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulenotice.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class DudaoDubanActivity_ViewBinding implements Unbinder {
  private DudaoDubanActivity target;

  public DudaoDubanActivity_ViewBinding(DudaoDubanActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.vDudaoDuban = Utils.findRequiredView(source, R.id.vDudaoDuban, "field 'vDudaoDuban'");
  }

  @Override
  public void unbind() {
    DudaoDubanActivity target = this.target;
    // Nulling target makes unbind single-use, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.vDudaoDuban = null;
  }
}
