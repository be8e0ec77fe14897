/*
 * Connects the notice detail screen's layout to a NoticeDetailActivity when that activity is bound
 * to its content view. The constructor looks up each view by id in the given root and stores it in
 * the activity's matching field. Seven views also get a click listener that forwards to the
 * activity's single onViewClicked(View), so that method must tell the views apart by id. unbind()
 * reverses all of this and may be called only once per binding.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.mvp.ui.view.CustomNineGridImageView;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

/**
 * Holds the bound activity plus one extra reference for each view that has a click listener, so
 * unbind can detach those listeners later.
 */
public class NoticeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it as the marker that the binding is
   * still live.
   */
  private NoticeDetailActivity target;

  /**
   * The seven *View fields are kept only so unbind can clear their listeners; six of them
   * duplicate an activity field, and publicTitleBarRightView has no activity field at all.
   */
  private View unReadView;

  private View noticeSmsView;

  private View noticeMsgView;

  private View helpView;

  private View sendEmailView;

  private View sendUserView;

  private View publicTitleBarRightView;

  /**
   * Every lookup here is "required": ButterKnife fails at once if an id is missing from source or
   * the view has another type, and the quoted description names the field or method in that error.
   */
  public NoticeDetailActivity_ViewBinding(final NoticeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    // The view is found first and cast separately because the same instance is both stored in the
    // field and given a listener; the other clickable views below follow the same three steps.
    view = Utils.findRequiredView(source, R.id.tvUnRead, "field 'tvUnRead' and method 'onViewClicked'");
    target.tvUnRead = Utils.castView(view, R.id.tvUnRead, "field 'tvUnRead'", TextView.class);
    unReadView = view;
    // DebouncingOnClickListener drops a second click that arrives while one is still being
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNoticeSMS, "field 'tvNoticeSMS' and method 'onViewClicked'");
    target.tvNoticeSMS = Utils.castView(view, R.id.tvNoticeSMS, "field 'tvNoticeSMS'", TextView.class);
    noticeSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNoticeMsg, "field 'tvNoticeMsg' and method 'onViewClicked'");
    target.tvNoticeMsg = Utils.castView(view, R.id.tvNoticeMsg, "field 'tvNoticeMsg'", TextView.class);
    noticeMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHelp, "field 'ivHelp' and method 'onViewClicked'");
    target.ivHelp = Utils.castView(view, R.id.ivHelp, "field 'ivHelp'", ImageView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These eight views are only assigned to fields; they get no listener and so have no extra
    // reference to clear in unbind.
    target.layNotice = Utils.findRequiredViewAsType(source, R.id.layNotice, "field 'layNotice'", LinearLayout.class);
    target.rcvMembers = Utils.findRequiredViewAsType(source, R.id.rcvMembers, "field 'rcvMembers'", RecyclerView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'tvLoading'", TextView.class);
    target.laylookState = Utils.findRequiredViewAsType(source, R.id.laylookState, "field 'laylookState'", RelativeLayout.class);
    target.messageDetailContent = Utils.findRequiredViewAsType(source, R.id.message_detail_content, "field 'messageDetailContent'", TextView.class);
    target.nineGrideImgs = Utils.findRequiredViewAsType(source, R.id.nineGrideImgs, "field 'nineGrideImgs'", CustomNineGridImageView.class);
    target.messageDetailTime = Utils.findRequiredViewAsType(source, R.id.message_detail_time, "field 'messageDetailTime'", TextView.class);
    target.rcvSelectFile = Utils.findRequiredViewAsType(source, R.id.rcvSelectFile, "field 'rcvSelectFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSendEmail, "field 'btnSendEmail' and method 'onViewClicked'");
    target.btnSendEmail = Utils.castView(view, R.id.btnSendEmail, "field 'btnSendEmail'", Button.class);
    sendEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSendUser, "field 'btnSendUser' and method 'onViewClicked'");
    target.btnSendUser = Utils.castView(view, R.id.btnSendUser, "field 'btnSendUser'", Button.class);
    sendUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.laySendOther = Utils.findRequiredViewAsType(source, R.id.laySendOther, "field 'laySendOther'", LinearLayout.class);
    // The title bar's right view is bound only for its click, so the activity has no field for it;
    // onViewClicked must match it by id.
    view = Utils.findRequiredView(source, R.id.public_titleBar_id_right_view, "method 'onViewClicked'");
    publicTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind call fail with
    // IllegalStateException rather than nulling things twice.
    NoticeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 16 view fields on the activity are cleared so it no longer references views from the
    // discarded layout.
    target.publicToolbar = null;
    target.tvUnRead = null;
    target.tvNoticeSMS = null;
    target.tvNoticeMsg = null;
    target.ivHelp = null;
    target.layNotice = null;
    target.rcvMembers = null;
    target.tvLoading = null;
    target.laylookState = null;
    target.messageDetailContent = null;
    target.nineGrideImgs = null;
    target.messageDetailTime = null;
    target.rcvSelectFile = null;
    target.btnSendEmail = null;
    target.btnSendUser = null;
    target.laySendOther = null;

    // Each anonymous listener captures target, so removing the listeners from the views stops them
    // from keeping the activity reachable; the view references are then dropped.
    unReadView.setOnClickListener(null);
    unReadView = null;
    noticeSmsView.setOnClickListener(null);
    noticeSmsView = null;
    noticeMsgView.setOnClickListener(null);
    noticeMsgView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    sendEmailView.setOnClickListener(null);
    sendEmailView = null;
    sendUserView.setOnClickListener(null);
    sendUserView = null;
    publicTitleBarRightView.setOnClickListener(null);
    publicTitleBarRightView = null;
  }
}
