/*
 * Binds a MeetingApplyActivity's views. The constructor finds each required view in the source
 * view and stores it on the activity's fields. Nine of these views get debounced click listeners
 * that call the activity's onViewClicked. Those nine views are also kept here, so unbind can clear
 * both the activity's fields and the listeners. unbind works once per instance; a second call
 * throws IllegalStateException.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulemeeting.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

/**
 * Implements Unbinder so the activity can release its views through unbind.
 */
public class MeetingApplyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private MeetingApplyActivity target;

  /**
   * Each *View field keeps a clickable view so unbind can remove its listener after the activity's
   * field is nulled.
   */
  private View llMeetingRoomView;

  private View llDateView;

  private View tvTimeView;

  private View tvTime2View;

  private View tvTimeSignView;

  private View tvTime2SignView;

  private View llMemberView;

  private View llAttendDeviceView;

  private View llLimitCountView;

  /**
   * Every lookup is required: a missing id throws. The quoted text names the field or method and
   * appears in the error message.
   */
  public MeetingApplyActivity_ViewBinding(final MeetingApplyActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast into the activity field, stored here, then
    // given a listener.
    View view;
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.etMeetingTitle = Utils.findRequiredViewAsType(source, R.id.et_meeting_title, "field 'etMeetingTitle'", EditText.class);
    target.tvMeetingRoom = Utils.findRequiredViewAsType(source, R.id.tv_meeting_room, "field 'tvMeetingRoom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_meeting_room, "field 'llMeetingRoom' and method 'onViewClicked'");
    target.llMeetingRoom = Utils.castView(view, R.id.ll_meeting_room, "field 'llMeetingRoom'", LinearLayout.class);
    llMeetingRoomView = view;
    // The debouncing listener suppresses rapid repeat taps. All nine listeners call the same
    // onViewClicked, so the activity tells the views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time2, "field 'tvTime2' and method 'onViewClicked'");
    target.tvTime2 = Utils.castView(view, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    tvTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_sign, "field 'tvTimeSign' and method 'onViewClicked'");
    target.tvTimeSign = Utils.castView(view, R.id.tv_time_sign, "field 'tvTimeSign'", TextView.class);
    tvTimeSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time2_sign, "field 'tvTime2Sign' and method 'onViewClicked'");
    target.tvTime2Sign = Utils.castView(view, R.id.tv_time2_sign, "field 'tvTime2Sign'", TextView.class);
    tvTime2SignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.laySelectMembers = Utils.findRequiredViewAsType(source, R.id.laySelectMembers, "field 'laySelectMembers'", LinearLayout.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tvSelectCount, "field 'tvSelectCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_member, "field 'llMember' and method 'onViewClicked'");
    target.llMember = Utils.castView(view, R.id.ll_member, "field 'llMember'", LinearLayout.class);
    llMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDetailInfo = Utils.findRequiredViewAsType(source, R.id.ll_detail_info, "field 'llDetailInfo'", LinearLayout.class);
    target.tbImportant = Utils.findRequiredViewAsType(source, R.id.tb_important, "field 'tbImportant'", ToggleButton.class);
    target.etMeetingContent = Utils.findRequiredViewAsType(source, R.id.et_meeting_content, "field 'etMeetingContent'", EditText.class);
    // The description and target field use the underscore name ll_attend_device, which the
    // activity's field must match.
    view = Utils.findRequiredView(source, R.id.ll_attend_device, "field 'll_attend_device' and method 'onViewClicked'");
    target.ll_attend_device = Utils.castView(view, R.id.ll_attend_device, "field 'll_attend_device'", LinearLayout.class);
    llAttendDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_attend_device = Utils.findRequiredViewAsType(source, R.id.tv_attend_device, "field 'tv_attend_device'", TextView.class);
    target.ll_sign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'll_sign'", LinearLayout.class);
    target.layNotOperate = Utils.findRequiredViewAsType(source, R.id.layNotOperate, "field 'layNotOperate'", LinearLayout.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tvCall, "field 'tvCall'", TextView.class);
    // llLimitCount only gets a click listener; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.llLimitCount, "method 'onViewClicked'");
    llLimitCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the member is nulled before anything else, so a second
    // unbind throws.
    MeetingApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set on the activity so it no longer references the bound layout.
    target.publicToolbar = null;
    target.etMeetingTitle = null;
    target.tvMeetingRoom = null;
    target.llMeetingRoom = null;
    target.tvDate = null;
    target.llDate = null;
    target.tvTime = null;
    target.tvTime2 = null;
    target.tvTimeSign = null;
    target.tvTime2Sign = null;
    target.laySelectMembers = null;
    target.tvSelectCount = null;
    target.llMember = null;
    target.llDetailInfo = null;
    target.tbImportant = null;
    target.etMeetingContent = null;
    target.ll_attend_device = null;
    target.tv_attend_device = null;
    target.ll_sign = null;
    target.layNotOperate = null;
    target.tvCall = null;

    // Removes each listener before dropping the kept view; the anonymous listeners hold a
    // reference to the activity.
    llMeetingRoomView.setOnClickListener(null);
    llMeetingRoomView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvTime2View.setOnClickListener(null);
    tvTime2View = null;
    tvTimeSignView.setOnClickListener(null);
    tvTimeSignView = null;
    tvTime2SignView.setOnClickListener(null);
    tvTime2SignView = null;
    llMemberView.setOnClickListener(null);
    llMemberView = null;
    llAttendDeviceView.setOnClickListener(null);
    llAttendDeviceView = null;
    llLimitCountView.setOnClickListener(null);
    llLimitCountView = null;
  }
}
