/*
 * Connects MyAttendanceFragment's @BindView fields to views found in the inflated layout and
 * routes clicks on both month switches to onViewClicked. Each required view is looked up by id and
 * cast, failing with the quoted field name if it is absent or of the wrong type. The two switch
 * views are kept in fields so unbind can detach their listeners.
 */
package com.talrivex.moduleattendance.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.moduleattendance.R;

public class MyAttendanceFragment_ViewBinding implements Unbinder {
  private MyAttendanceFragment target;

  private View dateSwitchLeftView;

  private View dateSwitchRightView;

  public MyAttendanceFragment_ViewBinding(final MyAttendanceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_date_switch_left, "field 'llDateSwitchLeft' and method 'onViewClicked'");
    target.llDateSwitchLeft = Utils.castView(view, R.id.ll_date_switch_left, "field 'llDateSwitchLeft'", LinearLayout.class);
    dateSwitchLeftView = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDateMonth = Utils.findRequiredViewAsType(source, R.id.tv_date_month, "field 'tvDateMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date_switch_right, "field 'llDateSwitchRight' and method 'onViewClicked'");
    target.llDateSwitchRight = Utils.castView(view, R.id.ll_date_switch_right, "field 'llDateSwitchRight'", LinearLayout.class);
    dateSwitchRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llDateSwitchContainer = Utils.findRequiredViewAsType(source, R.id.ll_date_switch_container, "field 'llDateSwitchContainer'", LinearLayout.class);
    target.rcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'rcl'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyAttendanceFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDateSwitchLeft = null;
    target.tvDateMonth = null;
    target.llDateSwitchRight = null;
    target.llDateSwitchContainer = null;
    target.rcl = null;

    // Clearing the listeners drops the anonymous listeners' references to the fragment.
    dateSwitchLeftView.setOnClickListener(null);
    dateSwitchLeftView = null;
    dateSwitchRightView.setOnClickListener(null);
    dateSwitchRightView = null;
  }
}
