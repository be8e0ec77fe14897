/*
 * Looks up CaptureCustomActivity's container and toolbar in the inflated view and stores them in
 * its fields, then nulls those fields on unbind. findRequiredViewAsType fails with the quoted
 * field name if an id is missing or its view has the wrong type.
 */
package com.talrivex.zwtcontacts.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.zwtcontacts.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class CaptureCustomActivity_ViewBinding implements Unbinder {
  private CaptureCustomActivity target;

  public CaptureCustomActivity_ViewBinding(CaptureCustomActivity target, View source) {
    this.target = target;

    target.flMyContainer = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'flMyContainer'", FrameLayout.class);
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    CaptureCustomActivity target = this.target;
    // unbind works only once: target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMyContainer = null;
    target.publicToolbar = null;
  }
}
