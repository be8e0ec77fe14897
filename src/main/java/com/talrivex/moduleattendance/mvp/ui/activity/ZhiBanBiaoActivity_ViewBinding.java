/*
 * Binds the activity's views from a root view and routes clicks on three of them to the activity's
 * single onViewClicked handler, then undoes all of it in unbind. The constructor looks up each
 * required view by id, casts it into the matching field on the target, and keeps its own
 * references to the three clickable views. Those references let unbind detach the listeners after
 * the target's fields are already nulled. unbind may run only once, because the target reference
 * it clears is its guard.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivex.moduleattendance.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class ZhiBanBiaoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null here means the bindings are already cleared.
   */
  private ZhiBanBiaoActivity target;

  /**
   * Private copy of the clickable view, so unbind can still remove its listener after the target
   * field is set to null.
   */
  private View viewLayAddZBB;

  private View viewLayEditZBB;

  private View viewBtnLoginByPwd;

  public ZhiBanBiaoActivity_ViewBinding(final ZhiBanBiaoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast into the target
    // field, then given its click listener.
    View view;
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.layAddZBB, "field 'layAddZBB' and method 'onViewClicked'");
    target.layAddZBB = Utils.castView(view, R.id.layAddZBB, "field 'layAddZBB'", LinearLayout.class);
    viewLayAddZBB = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEditZBB = Utils.findRequiredViewAsType(source, R.id.tvEditZBB, "field 'tvEditZBB'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layEditZBB, "field 'layEditZBB' and method 'onViewClicked'");
    target.layEditZBB = Utils.castView(view, R.id.layEditZBB, "field 'layEditZBB'", LinearLayout.class);
    viewLayEditZBB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layZhiBanBiaoHeader = Utils.findRequiredViewAsType(source, R.id.layZhiBanBiaoHeader, "field 'layZhiBanBiaoHeader'", LinearLayout.class);
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tlTitle, "field 'tlTitle'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btnLoginByPwd, "field 'btnLoginByPwd' and method 'onViewClicked'");
    target.btnLoginByPwd = Utils.castView(view, R.id.btnLoginByPwd, "field 'btnLoginByPwd'", Button.class);
    viewBtnLoginByPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ZhiBanBiaoActivity target = this.target;
    // A second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.layAddZBB = null;
    target.tvEditZBB = null;
    target.layEditZBB = null;
    target.layZhiBanBiaoHeader = null;
    target.tlTitle = null;
    target.vpContent = null;
    target.btnLoginByPwd = null;

    // Clearing each listener drops the anonymous class's hold on the target activity.
    viewLayAddZBB.setOnClickListener(null);
    viewLayAddZBB = null;
    viewLayEditZBB.setOnClickListener(null);
    viewLayEditZBB = null;
    viewBtnLoginByPwd.setOnClickListener(null);
    viewBtnLoginByPwd = null;
  }
}
