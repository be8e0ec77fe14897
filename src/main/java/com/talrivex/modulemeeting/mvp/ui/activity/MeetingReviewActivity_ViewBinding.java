/*
 * Connects MeetingReviewActivity's toolbar, list and swipe-refresh fields to views found under a
 * source view, and clears those fields again on unbind.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulemeeting.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class MeetingReviewActivity_ViewBinding implements Unbinder {
  private MeetingReviewActivity target;

  /**
   * Each lookup is required, so an id that is absent or a view of the wrong type makes binding
   * fail instead of leaving a field null.
   */
  public MeetingReviewActivity_ViewBinding(MeetingReviewActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.elvDataList = Utils.findRequiredViewAsType(source, R.id.elv_data_list, "field 'elvDataList'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeetingReviewActivity target = this.target;
    // The first unbind sets target to null, so a second call throws; setting the fields to null
    // releases the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.elvDataList = null;
    target.ptrLayout = null;
  }
}
