/*
 * Binds the nine view fields of SmsNetSendDetailActivity to views found by id under a given root
 * view, and clears them again. The constructor fails if a required view is missing or has the
 * wrong type. unbind clears each field and may be called only once per binding.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulenotice.R;
import me.jessyan.armscomponent.commonres.view.CustomSlidingTabLayout;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class SmsNetSendDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks that the binding has already been cleared.
   */
  private SmsNetSendDetailActivity target;

  public SmsNetSendDetailActivity_ViewBinding(SmsNetSendDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the expected class; the quoted
    // field name appears in that error.
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tvSendTime, "field 'tvSendTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvReceiveCount = Utils.findRequiredViewAsType(source, R.id.tvReceiveCount, "field 'tvReceiveCount'", TextView.class);
    target.rcvMembers = Utils.findRequiredViewAsType(source, R.id.rcvMembers, "field 'rcvMembers'", RecyclerView.class);
    target.layReceiveMember = Utils.findRequiredViewAsType(source, R.id.layReceiveMember, "field 'layReceiveMember'", LinearLayout.class);
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", CustomSlidingTabLayout.class);
    target.vpPage = Utils.findRequiredViewAsType(source, R.id.vpPage, "field 'vpPage'", ViewPager.class);
    target.layReceiveStaute = Utils.findRequiredViewAsType(source, R.id.layReceiveStaute, "field 'layReceiveStaute'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SmsNetSendDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // activity alive.
    this.target = null;

    target.publicToolbar = null;
    target.tvSendTime = null;
    target.tvContent = null;
    target.tvReceiveCount = null;
    target.rcvMembers = null;
    target.layReceiveMember = null;
    target.stlTab = null;
    target.vpPage = null;
    target.layReceiveStaute = null;
  }
}
