/*
 * Binds AllModuleActivity's title bar, two labels, two module grids and the add-module row to
 * views under the given root. Only the add-module row gets a click listener, which forwards to
 * onViewClicked. unbind nulls all six fields, detaches that listener and may run only once per
 * binding.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulemine.R;

import me.jessyan.armscomponent.commonres.view.RecycleViewMaxHeight;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class AllModuleActivity_ViewBinding implements Unbinder {
  private AllModuleActivity target;

  /**
   * The only view given a click listener, kept so unbind can detach it.
   */
  private View layAddModuleView;

  public AllModuleActivity_ViewBinding(final AllModuleActivity target, View source) {
    this.target = target;

    View view;
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.tvMyModule = Utils.findRequiredViewAsType(source, R.id.tvMyModule, "field 'tvMyModule'", TextView.class);
    // Throws if the view is missing or not a RecycleViewMaxHeight, naming the quoted field in the
    // message.
    target.rcvModule = Utils.findRequiredViewAsType(source, R.id.rcvModule, "field 'rcvModule'", RecycleViewMaxHeight.class);
    // Fetched as a plain View first, so the same view can be cast to LinearLayout for the field
    // and also given the listener.
    view = Utils.findRequiredView(source, R.id.layAddModule, "field 'layAddModule' and method 'onViewClicked'");
    target.layAddModule = Utils.castView(view, R.id.layAddModule, "field 'layAddModule'", LinearLayout.class);
    layAddModuleView = view;
    // Debounced, so a fast double tap does not start the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAllModule = Utils.findRequiredViewAsType(source, R.id.tvAllModule, "field 'tvAllModule'", TextView.class);
    target.rcvAllModule = Utils.findRequiredViewAsType(source, R.id.rcvAllModule, "field 'rcvAllModule'", RecycleViewMaxHeight.class);
  }

  @Override
  public void unbind() {
    AllModuleActivity target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.tvMyModule = null;
    target.rcvModule = null;
    target.layAddModule = null;
    target.tvAllModule = null;
    target.rcvAllModule = null;

    // Removing the listener drops its reference to the activity before the view is released.
    layAddModuleView.setOnClickListener(null);
    layAddModuleView = null;
  }
}
