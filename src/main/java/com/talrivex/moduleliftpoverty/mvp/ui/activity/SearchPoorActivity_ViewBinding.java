/*
 * Connects SearchPoorActivity's three view fields to views in its layout by id, and clears them
 * again. The constructor fails on any missing or mistyped view, and unbind empties the target so a
 * repeated call throws.
 */
package com.talrivex.moduleliftpoverty.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.talrivex.moduleliftpoverty.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class SearchPoorActivity_ViewBinding implements Unbinder {
  private SearchPoorActivity target;

  @UiThread
  public SearchPoorActivity_ViewBinding(SearchPoorActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws here, naming the quoted field.
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tlTitle, "field 'tlTitle'", SegmentTabLayout.class);
    target.flChange = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'flChange'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPoorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so a later unbind hits the guard above.
    this.target = null;

    // Dropping these references lets the activity stop holding onto its views.
    target.publicToolbar = null;
    target.tlTitle = null;
    target.flChange = null;
  }
}
