/*
 * Finds the two required FrameLayout views by id in the given root view and stores them on the
 * activity's fields. unbind() clears those fields again.
 */
package com.talrivex.zwtcontacts.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.zwtcontacts.R;

public class MainTabActivity_ViewBinding implements Unbinder {
  private MainTabActivity target;

  @UiThread
  public MainTabActivity_ViewBinding(MainTabActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a FrameLayout, and the quoted
    // field name appears in that error.
    target.flMengban = Utils.findRequiredViewAsType(source, R.id.fl_mengban, "field 'flMengban'", FrameLayout.class);
    target.flMengbanAndroidId = Utils.findRequiredViewAsType(source, R.id.fl_mengban_android_id, "field 'flMengbanAndroidId'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTabActivity target = this.target;
    // A second unbind() call throws because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means a repeated call fails before it touches the activity.
    this.target = null;

    target.flMengban = null;
    target.flMengbanAndroidId = null;
  }
}
