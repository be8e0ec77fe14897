/*
 * Binds CollectNewsActivity's views from its layout and routes clicks on ivSelect, tvSelect,
 * tvDelete and tvCancel to onViewClicked through debouncing listeners. Every lookup is required,
 * so a missing or wrongly typed view throws during construction. unbind undoes this work and may
 * run only once.
 */
package com.talrivex.module_news.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivex.module_news.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class CollectNewsActivity_ViewBinding implements Unbinder {
  private CollectNewsActivity target;

  /**
   * Clicked views are kept here so unbind can detach their listeners; tvCancel has no activity
   * field, so this is the only reference to it.
   */
  private View ivSelectView;

  private View tvSelectView;

  private View tvDeleteView;

  private View tvCancelView;

  public CollectNewsActivity_ViewBinding(final CollectNewsActivity target, View source) {
    this.target = target;

    View view;
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", SlidingTabLayout.class);
    target.vpPage = Utils.findRequiredViewAsType(source, R.id.vpPage, "field 'vpPage'", ViewPager.class);
    target.laySelect = Utils.findRequiredView(source, R.id.laySelect, "field 'laySelect'");
    // The message names both the field and the method, so a failed lookup reports everything that
    // needed this view.
    view = Utils.findRequiredView(source, R.id.ivSelect, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    // ButterKnife's debouncing listener suppresses a second click that arrives together with the
    // first, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelect, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's bound fields and removes all four click listeners so the views stop
   * calling into the activity. target is nulled first, so a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    CollectNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.stlTab = null;
    target.vpPage = null;
    target.laySelect = null;
    target.ivSelect = null;
    target.tvSelect = null;
    target.tvDelete = null;

    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
