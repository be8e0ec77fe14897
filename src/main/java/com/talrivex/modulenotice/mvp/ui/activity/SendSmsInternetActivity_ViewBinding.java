/*
 * Binds a SendSmsInternetActivity to its inflated layout. The constructor looks up each required
 * view in source by id, casts it and writes it into the activity's fields, and unbind reverses
 * that. Seven of the views also get a click listener that passes the clicked View to the
 * activity's single onViewClicked(View), so the activity must tell them apart by the view it
 * receives. Those seven views are also kept in this object's own fields, because unbind still
 * needs them to detach the listeners after the activity's fields are nulled. The constructor runs
 * once per binding, and unbind may run only once after it.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulenotice.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class SendSmsInternetActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and cleared by unbind, which uses null here to
   * detect a second call.
   */
  private SendSmsInternetActivity target;

  /**
   * Holds the clickable view apart from the activity field so that unbind can still remove its
   * listener; the six fields below do the same for their views.
   */
  private View choiceGroupLinearView;

  private View ivHelpView;

  private View flMengbanView;

  private View btnPublishView;

  private View layPublisAtTimeView;

  private View laySelectReplyView;

  private View ivHelpAutoReplyView;

  public SendSmsInternetActivity_ViewBinding(final SendSmsInternetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing from
    // source, so every view listed here must exist in the activity's layout.
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.laySelectMembers = Utils.findRequiredViewAsType(source, R.id.laySelectMembers, "field 'laySelectMembers'", LinearLayout.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tvSelectCount, "field 'tvSelectCount'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    // Clickable views are first looked up as plain Views and then cast, so one lookup both fills
    // the activity field and gives the object the listener is attached to.
    view = Utils.findRequiredView(source, R.id.choice_group_linear, "field 'choiceGroupLinear' and method 'onViewClicked'");
    target.choiceGroupLinear = Utils.castView(view, R.id.choice_group_linear, "field 'choiceGroupLinear'", LinearLayout.class);
    choiceGroupLinearView = view;
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // calls onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.publicNoticEdit = Utils.findRequiredViewAsType(source, R.id.public_notic_edit, "field 'publicNoticEdit'", EditText.class);
    target.tvMsgRemark = Utils.findRequiredViewAsType(source, R.id.tvMsgRemark, "field 'tvMsgRemark'", TextView.class);
    target.tvInputCount = Utils.findRequiredViewAsType(source, R.id.tvInputCount, "field 'tvInputCount'", TextView.class);
    target.tvInputMsgCount = Utils.findRequiredViewAsType(source, R.id.tvInputMsgCount, "field 'tvInputMsgCount'", TextView.class);
    target.tvRemainMsgCount = Utils.findRequiredViewAsType(source, R.id.tvRemainMsgCount, "field 'tvRemainMsgCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivHelp, "field 'ivHelp' and method 'onViewClicked'");
    target.ivHelp = Utils.castView(view, R.id.ivHelp, "field 'ivHelp'", ImageView.class);
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_mengban, "field 'flMengban' and method 'onViewClicked'");
    target.flMengban = Utils.castView(view, R.id.fl_mengban, "field 'flMengban'", FrameLayout.class);
    flMengbanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vMainContainer = Utils.findRequiredViewAsType(source, R.id.v_main_container, "field 'vMainContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnPublish, "field 'btnPublish' and method 'onViewClicked'");
    target.btnPublish = Utils.castView(view, R.id.btnPublish, "field 'btnPublish'", Button.class);
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.layDateAndTime = Utils.findRequiredViewAsType(source, R.id.layDateAndTime, "field 'layDateAndTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layPublisAtTime, "field 'layPublisAtTime' and method 'onViewClicked'");
    target.layPublisAtTime = Utils.castView(view, R.id.layPublisAtTime, "field 'layPublisAtTime'", RelativeLayout.class);
    layPublisAtTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layReplyTip = Utils.findRequiredViewAsType(source, R.id.layReplyTip, "field 'layReplyTip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.laySelectReply, "field 'laySelectReply' and method 'onViewClicked'");
    target.laySelectReply = Utils.castView(view, R.id.laySelectReply, "field 'laySelectReply'", LinearLayout.class);
    laySelectReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivHelpAutoReply, "field 'ivHelpAutoReply' and method 'onViewClicked'");
    target.ivHelpAutoReply = Utils.castView(view, R.id.ivHelpAutoReply, "field 'ivHelpAutoReply'", ImageView.class);
    ivHelpAutoReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layNotOperate = Utils.findRequiredViewAsType(source, R.id.layNotOperate, "field 'layNotOperate'", LinearLayout.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tvCall, "field 'tvCall'", TextView.class);
  }

  @Override
  public void unbind() {
    SendSmsInternetActivity target = this.target;
    // A second unbind finds target already null and throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest of the work marks the binding as released even if a later
    // step fails.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected while the activity object
    // lives on, and any dereference of them after this point throws a NullPointerException.
    target.publicToolbar = null;
    target.laySelectMembers = null;
    target.tvSelectCount = null;
    target.ivArrow = null;
    target.choiceGroupLinear = null;
    target.publicNoticEdit = null;
    target.tvMsgRemark = null;
    target.tvInputCount = null;
    target.tvInputMsgCount = null;
    target.tvRemainMsgCount = null;
    target.ivHelp = null;
    target.flMengban = null;
    target.vMainContainer = null;
    target.btnPublish = null;
    target.tvDate = null;
    target.tvTime = null;
    target.layDateAndTime = null;
    target.layPublisAtTime = null;
    target.layReplyTip = null;
    target.laySelectReply = null;
    target.ivSelect = null;
    target.ivHelpAutoReply = null;
    target.layNotOperate = null;
    target.tvCall = null;

    // Removing each listener drops its reference to the activity, since every listener created in
    // the constructor captures target.
    choiceGroupLinearView.setOnClickListener(null);
    choiceGroupLinearView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
    flMengbanView.setOnClickListener(null);
    flMengbanView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
    layPublisAtTimeView.setOnClickListener(null);
    layPublisAtTimeView = null;
    laySelectReplyView.setOnClickListener(null);
    laySelectReplyView = null;
    ivHelpAutoReplyView.setOnClickListener(null);
    ivHelpAutoReplyView = null;
  }
}
