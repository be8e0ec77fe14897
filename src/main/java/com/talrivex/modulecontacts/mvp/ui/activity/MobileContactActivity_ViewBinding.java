/*
 * Binds MobileContactActivity's toolbar, list, letter popup text, side bar and no-permission
 * layout to views under a root view. Taps on the no-permission layout go to the activity's
 * onViewClicked, which checks the contacts permission again. The layout's view is also kept in
 * rlNoPermissionView so unbind() can remove its listener. unbind() nulls target first, so a second
 * call throws IllegalStateException; after it, all five fields are null.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulecontacts.R;

import me.jessyan.armscomponent.commonres.view.SortSideBar;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class MobileContactActivity_ViewBinding implements Unbinder {
  private MobileContactActivity target;

  private View rlNoPermissionView;

  public MobileContactActivity_ViewBinding(final MobileContactActivity target, View source) {
    this.target = target;

    View view;
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
    target.textDialog = Utils.findRequiredViewAsType(source, R.id.text_dialog, "field 'textDialog'", TextView.class);
    target.sortSidrBar = Utils.findRequiredViewAsType(source, R.id.sort_sidr_bar, "field 'sortSidrBar'", SortSideBar.class);
    view = Utils.findRequiredView(source, R.id.rl_no_permission, "field 'rlNoPermission' and method 'onViewClicked'");
    target.rlNoPermission = Utils.castView(view, R.id.rl_no_permission, "field 'rlNoPermission'", RelativeLayout.class);
    rlNoPermissionView = view;
    // A tap that arrives before the listener re-enables itself on the main thread is dropped, so a
    // fast double tap starts only one permission check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MobileContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.rcvList = null;
    target.textDialog = null;
    target.sortSidrBar = null;
    target.rlNoPermission = null;

    rlNoPermissionView.setOnClickListener(null);
    rlNoPermissionView = null;

  }
}
