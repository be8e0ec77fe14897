/*
 * Binds a clock-record row's state and time labels, Wi-Fi and address icons with their labels, and
 * a divider into the fields of a PlayCardRecordAdapter, looking each one up by id under a given
 * root view. The constructor fills every field, and unbind() clears them again and can run only
 * once.
 */
package com.talrivex.moduleattendance.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.moduleattendance.R;

public class PlayCardRecordAdapter_ViewBinding implements Unbinder {
  private PlayCardRecordAdapter target;

  public PlayCardRecordAdapter_ViewBinding(PlayCardRecordAdapter target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source, so the root view must contain
    // all seven views.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivWifi = Utils.findRequiredView(source, R.id.ivWifi, "field 'ivWifi'");
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tvWifi, "field 'tvWifi'", TextView.class);
    target.ivAddress = Utils.findRequiredView(source, R.id.ivAddress, "field 'ivAddress'");
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  public void unbind() {
    PlayCardRecordAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind fail at the check above.
    this.target = null;

    target.tvState = null;
    target.tvTime = null;
    target.ivWifi = null;
    target.tvWifi = null;
    target.ivAddress = null;
    target.tvAddress = null;
    target.vDivider = null;
  }
}
