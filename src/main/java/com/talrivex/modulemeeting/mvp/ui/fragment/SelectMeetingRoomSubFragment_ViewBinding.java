/*
 * Wires the eight view fields of the room fragment to views under the given root, and routes
 * clicks on ivRoomPic and tvRoomName to onViewClicked. The two clickable views are also kept in
 * their own fields, so unbind can detach their listeners after it has nulled the fragment's
 * fields. A second unbind throws because target is already null.
 */
package com.talrivex.modulemeeting.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulemeeting.R;

public class SelectMeetingRoomSubFragment_ViewBinding implements Unbinder {
  private SelectMeetingRoomSubFragment target;

  /**
   * Held separately so the click listener can still be removed after target.ivRoomPic is cleared.
   */
  private View ivRoomPicView;

  private View tvRoomNameView;

  public SelectMeetingRoomSubFragment_ViewBinding(final SelectMeetingRoomSubFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, which is why the error message names
    // both.
    view = Utils.findRequiredView(source, R.id.ivRoomPic, "field 'ivRoomPic' and method 'onViewClicked'");
    target.ivRoomPic = Utils.castView(view, R.id.ivRoomPic, "field 'ivRoomPic'", ImageView.class);
    ivRoomPicView = view;
    // The debouncing listener ignores rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRoomName, "field 'tvRoomName' and method 'onViewClicked'");
    target.tvRoomName = Utils.castView(view, R.id.tvRoomName, "field 'tvRoomName'", TextView.class);
    tvRoomNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each lookup throws if the view is missing or has a different type.
    target.tvRoomIntro = Utils.findRequiredViewAsType(source, R.id.tvRoomIntro, "field 'tvRoomIntro'", TextView.class);
    target.tvRoomSeatNum = Utils.findRequiredViewAsType(source, R.id.tvRoomSeatNum, "field 'tvRoomSeatNum'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tvCharge, "field 'tvCharge'", TextView.class);
    target.tvRoomAddress = Utils.findRequiredViewAsType(source, R.id.tvRoomAddress, "field 'tvRoomAddress'", TextView.class);
    target.gvDevice = Utils.findRequiredViewAsType(source, R.id.gvDevice, "field 'gvDevice'", RecyclerView.class);
    target.layDevice = Utils.findRequiredViewAsType(source, R.id.layDevice, "field 'layDevice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectMeetingRoomSubFragment target = this.target;
    // Clearing target first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRoomPic = null;
    target.tvRoomName = null;
    target.tvRoomIntro = null;
    target.tvRoomSeatNum = null;
    target.tvCharge = null;
    target.tvRoomAddress = null;
    target.gvDevice = null;
    target.layDevice = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through
    // them.
    ivRoomPicView.setOnClickListener(null);
    ivRoomPicView = null;
    tvRoomNameView.setOnClickListener(null);
    tvRoomNameView = null;
  }
}
