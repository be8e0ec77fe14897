/*
 * Binds CallAlertSetActivity's title bar, two toggle buttons and a status text to views under the
 * given root. It also sends clicks on five layout rows to the activity's onViewClicked. Each row
 * is kept in a field only so unbind can detach its listener. unbind also nulls the activity's four
 * view fields and may run only once per binding.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulemine.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class CallAlertSetActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the binding as cleared.
   */
  private CallAlertSetActivity target;

  /**
   * None of the five row views is stored on the activity; each listener passes the clicked view,
   * so the shared handler receives the row's id.
   */
  private View layLockScreenShowView;

  private View layLockTaskView;

  private View layNotifyRootView;

  private View layAutoRootView;

  private View layIgnoreBatteryView;

  public CallAlertSetActivity_ViewBinding(final CallAlertSetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if its view is missing or of the wrong type,
    // so a layout lacking any of these ids fails at binding time.
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.tbImportantOutgoing = Utils.findRequiredViewAsType(source, R.id.tb_important_outgoing, "field 'tbImportantOutgoing'", ToggleButton.class);
    target.tbImportantAnyone = Utils.findRequiredViewAsType(source, R.id.tb_important_anyone, "field 'tbImportantAnyone'", ToggleButton.class);
    target.tvNotifyRootStaute = Utils.findRequiredViewAsType(source, R.id.tvNotifyRootStaute, "field 'tvNotifyRootStaute'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layLockScreenShow, "method 'onViewClicked'");
    layLockScreenShowView = view;
    // Debounced, so a fast double tap on a row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layLockTask, "method 'onViewClicked'");
    layLockTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layNotifyRoot, "method 'onViewClicked'");
    layNotifyRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layAutoRoot, "method 'onViewClicked'");
    layAutoRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layIgnoreBattery, "method 'onViewClicked'");
    layIgnoreBatteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CallAlertSetActivity target = this.target;
    // A second unbind throws here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.tbImportantOutgoing = null;
    target.tbImportantAnyone = null;
    target.tvNotifyRootStaute = null;

    // Detaches each row's listener, which drops its reference to the activity, then releases the
    // row.
    layLockScreenShowView.setOnClickListener(null);
    layLockScreenShowView = null;
    layLockTaskView.setOnClickListener(null);
    layLockTaskView = null;
    layNotifyRootView.setOnClickListener(null);
    layNotifyRootView = null;
    layAutoRootView.setOnClickListener(null);
    layAutoRootView = null;
    layIgnoreBatteryView.setOnClickListener(null);
    layIgnoreBatteryView = null;
  }
}
