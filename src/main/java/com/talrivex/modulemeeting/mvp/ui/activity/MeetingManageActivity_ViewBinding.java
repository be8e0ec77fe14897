/*
 * Connects the views of a MeetingManageActivity layout to the activity's fields and sends clicks
 * on five views to the activity's onViewClicked. It later undoes that wiring in unbind. The
 * constructor looks up every view in the source view by id and fails if a view is absent or has
 * the wrong type. It also keeps its own reference to each clickable view, so unbind can detach
 * listeners after the activity's fields are cleared. unbind works once: a second call throws.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulemeeting.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class MeetingManageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null here means the bindings were already cleared.
   */
  private MeetingManageActivity target;

  /**
   * Each clickable view is held here as well, including three that have no activity field, so
   * unbind can still reach it to remove its listener.
   */
  private View viewLayReview;

  private View viewLayApply;

  private View viewRight;

  private View viewStartMeeting;

  private View viewMoreMeetingMine;

  public MeetingManageActivity_ViewBinding(final MeetingManageActivity target, View source) {
    this.target = target;

    View view;
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.layPullDownRefresh = Utils.findRequiredViewAsType(source, R.id.layPullDownRefresh, "field 'layPullDownRefresh'", SwipeRefreshLayout.class);
    // The view is found once as a plain View so it can carry the listener, then cast for the
    // LinearLayout field. The description names both uses, so a lookup error reports both.
    view = Utils.findRequiredView(source, R.id.layApply, "field 'layApply' and method 'onViewClicked'");
    target.layApply = Utils.castView(view, R.id.layApply, "field 'layApply'", LinearLayout.class);
    viewLayApply = view;
    // All five listeners call the same onViewClicked, so that method has to tell the clicked view
    // apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layReview, "field 'layReview' and method 'onViewClicked'");
    target.layReview = Utils.castView(view, R.id.layReview, "field 'layReview'", LinearLayout.class);
    viewLayReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layOperate = Utils.findRequiredViewAsType(source, R.id.layOperate, "field 'layOperate'", LinearLayout.class);
    target.tvMeetingNotice = Utils.findRequiredViewAsType(source, R.id.tvMeetingNotice, "field 'tvMeetingNotice'", TextView.class);
    target.lvMeetingInfo = Utils.findRequiredViewAsType(source, R.id.lvMeetingInfo, "field 'lvMeetingInfo'", RecyclerView.class);
    // tv_more_meeting_mine, tv_start_meeting and v_right bind only a click handler and set no
    // field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_more_meeting_mine, "method 'onViewClicked'");
    viewMoreMeetingMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_meeting, "method 'onViewClicked'");
    viewStartMeeting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_right, "method 'onViewClicked'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeetingManageActivity target = this.target;
    // The check makes a repeated unbind fail loudly rather than touch an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.layPullDownRefresh = null;
    target.layApply = null;
    target.layReview = null;
    target.layOperate = null;
    target.tvMeetingNotice = null;
    target.lvMeetingInfo = null;

    // Each anonymous listener captures target, so removing the listeners drops the last hold these
    // views have on the activity.
    viewLayApply.setOnClickListener(null);
    viewLayApply = null;
    viewLayReview.setOnClickListener(null);
    viewLayReview = null;
    viewMoreMeetingMine.setOnClickListener(null);
    viewMoreMeetingMine = null;
    viewStartMeeting.setOnClickListener(null);
    viewStartMeeting = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
