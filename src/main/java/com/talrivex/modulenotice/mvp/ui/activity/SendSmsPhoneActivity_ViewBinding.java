/*
 * Attaches the views of the SMS-phone activity's layout to that activity's fields, wires one click
 * handler, and later detaches both. The constructor looks up each id in source and stores it on
 * target, and ButterKnife's required lookups throw if a view is missing or has the wrong type.
 * Only choice_group_linear gets a listener, which forwards clicks to target.onViewClicked. unbind
 * is meant to run once, after the constructor: it clears every field, removes the listener and
 * marks the binding as spent.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulenotice.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class SendSmsPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private SendSmsPhoneActivity target;

  /**
   * Held apart from target.choiceGroupLinear so unbind can still reach the view to remove its
   * listener after the target's fields are cleared.
   */
  private View choiceGroupLinearView;

  public SendSmsPhoneActivity_ViewBinding(final SendSmsPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.laySelectMembers = Utils.findRequiredViewAsType(source, R.id.laySelectMembers, "field 'laySelectMembers'", LinearLayout.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tvSelectCount, "field 'tvSelectCount'", TextView.class);
    // One lookup serves both the field and the click listener, so the view is found once and then
    // cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.choice_group_linear, "field 'choiceGroupLinear' and method 'onViewClicked'");
    target.choiceGroupLinear = Utils.castView(view, R.id.choice_group_linear, "field 'choiceGroupLinear'", LinearLayout.class);
    choiceGroupLinearView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before its reset runs on
    // the main thread, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.publicNoticEdit = Utils.findRequiredViewAsType(source, R.id.public_notic_edit, "field 'publicNoticEdit'", EditText.class);
    target.flMengban = Utils.findRequiredViewAsType(source, R.id.fl_mengban, "field 'flMengban'", FrameLayout.class);
    target.vMainContainer = Utils.findRequiredViewAsType(source, R.id.v_main_container, "field 'vMainContainer'", FrameLayout.class);
    target.layNotOperate = Utils.findRequiredViewAsType(source, R.id.layNotOperate, "field 'layNotOperate'", LinearLayout.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tvCall, "field 'tvCall'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy is kept so this.target can be nulled first, while the old target's fields are
    // still cleared below.
    SendSmsPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.laySelectMembers = null;
    target.tvSelectCount = null;
    target.choiceGroupLinear = null;
    target.publicNoticEdit = null;
    target.flMengban = null;
    target.vMainContainer = null;
    target.layNotOperate = null;
    target.tvCall = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it reachable.
    choiceGroupLinearView.setOnClickListener(null);
    choiceGroupLinearView = null;
  }
}
