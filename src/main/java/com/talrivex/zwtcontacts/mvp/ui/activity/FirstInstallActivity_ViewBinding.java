/*
 * Looks up FirstInstallActivity's pager and btnOpen in the inflated view, failing with the quoted
 * field name if either id is missing or has the wrong type, and nulls both fields on unbind.
 */
package com.talrivex.zwtcontacts.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.zwtcontacts.R;

public class FirstInstallActivity_ViewBinding implements Unbinder {
  private FirstInstallActivity target;

  public FirstInstallActivity_ViewBinding(FirstInstallActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.btnOpen = Utils.findRequiredViewAsType(source, R.id.btnOpen, "field 'btnOpen'", Button.class);
  }

  @Override
  public void unbind() {
    FirstInstallActivity target = this.target;
    // unbind works only once: target is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.btnOpen = null;
  }
}
