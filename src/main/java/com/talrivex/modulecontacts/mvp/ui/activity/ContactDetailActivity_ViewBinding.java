/*
 * Connects ContactDetailActivity's fields to the views of its layout and routes clicks on four
 * views to the activity's onViewClicked. The constructor looks up each view in source by id,
 * checks its type and writes it into the matching activity field. It also keeps the four clickable
 * views in private fields. unbind() reverses this once: it nulls every activity field, detaches
 * the click listeners and drops its own references; a second call throws.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talrivex.modulecontacts.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class ContactDetailActivity_ViewBinding implements Unbinder {
  private ContactDetailActivity target;

  /**
   * Views that carry a click listener are kept here so unbind() can detach them. tvPhone also has
   * a field in the activity; the other three do not.
   */
  private View tvPhoneView;

  private View callPhoneView;

  private View callTelView;

  private View sendMsgView;

  /**
   * ButterKnife's findRequiredView and findRequiredViewAsType throw IllegalStateException when an
   * id is absent or the view has another type. The quoted field text appears in the message, so a
   * layout that drops or retypes one of these ids fails here.
   */
  public ContactDetailActivity_ViewBinding(final ContactDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.collToolbar = Utils.findRequiredViewAsType(source, R.id.collToolbar, "field 'collToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tlTitle, "field 'tlTitle'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivWorkStaute = Utils.findRequiredViewAsType(source, R.id.ivWorkStaute, "field 'ivWorkStaute'", ImageView.class);
    target.iv_role = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'iv_role'", ImageView.class);
    // tvPhone is both a bound field and a click source. The view is found once, cast for the
    // field, and kept in tvPhoneView for the listener.
    View view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its posted re-enable
    // has run, so quick repeat taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onViewClicked with the clicked view, so the activity
        // must tell them apart by view id.
        target.onViewClicked(v);
      }
    });
    // layCallOrSMS, layBaike, layHead and layNoLoginOrNone are bound as plain View, with no type
    // check.
    target.layCallOrSMS = Utils.findRequiredView(source, R.id.layCallOrSMS, "field 'layCallOrSMS'");
    target.layCall = Utils.findRequiredViewAsType(source, R.id.layCall, "field 'layCall'", LinearLayout.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.ivCall, "field 'ivCall'", ImageView.class);
    target.laySendMsg = Utils.findRequiredViewAsType(source, R.id.laySendMsg, "field 'laySendMsg'", LinearLayout.class);
    target.tvRoleTip = Utils.findRequiredViewAsType(source, R.id.tvRoleTip, "field 'tvRoleTip'", TextView.class);
    target.layBaike = Utils.findRequiredView(source, R.id.layBaike, "field 'layBaike'");
    target.layHead = Utils.findRequiredView(source, R.id.layHead, "field 'layHead'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.layNoLoginOrNone = Utils.findRequiredView(source, R.id.layNoLoginOrNone, "field 'layNoLoginOrNone'");
    target.tvLoginTip = Utils.findRequiredViewAsType(source, R.id.tvLoginTip, "field 'tvLoginTip'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.nest_view = Utils.findRequiredViewAsType(source, R.id.nest_view, "field 'nest_view'", NestedScrollView.class);
    // The field is named refreshLayout but is bound to the fresh_list id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fresh_list, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_call_tel, "method 'onViewClicked'");
    callTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "method 'onViewClicked'");
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_msg, "method 'onViewClicked'");
    sendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContactDetailActivity target = this.target;
    // Clearing this.target first makes a second unbind() fail fast instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleBar = null;
    target.collToolbar = null;
    target.appBar = null;
    target.tlTitle = null;
    target.vpContent = null;
    target.ivHead = null;
    target.ivWorkStaute = null;
    target.iv_role = null;
    target.tvPhone = null;
    target.layCallOrSMS = null;
    target.layCall = null;
    target.ivCall = null;
    target.laySendMsg = null;
    target.tvRoleTip = null;
    target.layBaike = null;
    target.layHead = null;
    target.tvName = null;
    target.layNoLoginOrNone = null;
    target.tvLoginTip = null;
    target.ll_bottom = null;
    target.nest_view = null;
    target.refreshLayout = null;

    // Listeners are removed before the references are dropped, so these views no longer hold
    // callbacks into the activity.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    callTelView.setOnClickListener(null);
    callTelView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    sendMsgView.setOnClickListener(null);
    sendMsgView = null;
  }
}
