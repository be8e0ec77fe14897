/*
 * Fills BrowserActivity's three @BindView fields from the inflated view and clears them again.
 * findRequiredViewAsType throws, naming the field, if an id is missing or has the wrong type.
 * unbind works once; a second call throws IllegalStateException because target has already been
 * nulled.
 */
package com.talrivex.zwtcontacts.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.zwtcontacts.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class BrowserActivity_ViewBinding implements Unbinder {
  private BrowserActivity target;

  public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", LinearLayout.class);
    target.refreshLayoutTwk = Utils.findRequiredViewAsType(source, R.id.refreshLayoutTwk, "field 'refreshLayoutTwk'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.layContainer = null;
    target.refreshLayoutTwk = null;
  }
}
