/*
 * Assigns the account security screen's title bar field from the given root view and clears it on
 * unbind; each binding may be unbound only once.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulemine.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  public AccountSafeActivity_ViewBinding(AccountSafeActivity target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a TitleBar.
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    AccountSafeActivity target = this.target;
    // Rejects a second unbind; the target reference is dropped before its field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
  }
}
