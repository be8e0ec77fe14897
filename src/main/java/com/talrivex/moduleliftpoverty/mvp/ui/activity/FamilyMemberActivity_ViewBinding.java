/*
 * Binds FamilyMemberActivity's title bar, breadcrumb text and detail container from a root view,
 * and releases them. Each lookup throws if its id is missing or has the wrong view type. unbind
 * clears the stored target before nulling the three fields, so calling it twice throws
 * IllegalStateException.
 */
package com.talrivex.moduleliftpoverty.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.moduleliftpoverty.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class FamilyMemberActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already released.
   */
  private FamilyMemberActivity target;

  @UiThread
  public FamilyMemberActivity_ViewBinding(FamilyMemberActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.layAddress = Utils.findRequiredViewAsType(source, R.id.layAddress, "field 'layAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.tvPosition = null;
    target.layAddress = null;
  }
}
