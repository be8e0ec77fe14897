/*
 * Binds FamilyInfoActivity's eight view fields to views found under a given root, and clears them
 * again. The constructor looks up each id in source and checks its type; findRequiredViewAsType
 * throws if a view is missing or of another type, naming the quoted field in its message. unbind
 * works only once: it nulls the stored target first, so a second call throws
 * IllegalStateException, and then nulls every field on the activity.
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

public class FamilyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value marks the binding as cleared.
   */
  private FamilyInfoActivity target;

  @UiThread
  public FamilyInfoActivity_ViewBinding(FamilyInfoActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.layAddress = Utils.findRequiredViewAsType(source, R.id.layAddress, "field 'layAddress'", LinearLayout.class);
    target.layMembers = Utils.findRequiredViewAsType(source, R.id.layMembers, "field 'layMembers'", LinearLayout.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'tvLoading'", TextView.class);
    target.layFamilyStatus = Utils.findRequiredViewAsType(source, R.id.layFamilyStatus, "field 'layFamilyStatus'", LinearLayout.class);
    target.layHelpPlan = Utils.findRequiredViewAsType(source, R.id.layHelpPlan, "field 'layHelpPlan'", LinearLayout.class);
    target.layHelpCharge = Utils.findRequiredViewAsType(source, R.id.layHelpCharge, "field 'layHelpCharge'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.tvPosition = null;
    target.layAddress = null;
    target.layMembers = null;
    target.tvLoading = null;
    target.layFamilyStatus = null;
    target.layHelpPlan = null;
    target.layHelpCharge = null;
  }
}
