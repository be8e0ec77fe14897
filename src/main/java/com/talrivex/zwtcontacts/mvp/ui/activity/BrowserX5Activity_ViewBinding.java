/*
 * Fills BrowserX5Activity's title bar and webViewX5 fields from the inflated view, throwing an
 * exception that names the field if either id is missing or has the wrong type, and nulls them on
 * unbind.
 */
package com.talrivex.zwtcontacts.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.zwtcontacts.R;
import com.tencent.smtt.sdk.WebView;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class BrowserX5Activity_ViewBinding implements Unbinder {
  private BrowserX5Activity target;

  public BrowserX5Activity_ViewBinding(BrowserX5Activity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.webViewX5 = Utils.findRequiredViewAsType(source, R.id.webViewX5, "field 'webViewX5'", WebView.class);
  }

  @Override
  public void unbind() {
    BrowserX5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail fast with
    // IllegalStateException.
    this.target = null;

    target.publicToolbar = null;
    target.webViewX5 = null;
  }
}
