/*
 * Finds ivSplash in the inflated view by id, failing if it is missing or not an ImageView, and
 * clears it on unbind.
 */
package com.talrivex.zwtcontacts.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.zwtcontacts.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.ivSplash = Utils.findRequiredViewAsType(source, R.id.ivSplash, "field 'ivSplash'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the activity's reference to the view after unbinding.
    target.ivSplash = null;
  }
}
