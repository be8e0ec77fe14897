/*
 * Binds the views of a XiaJiTongXunLuActivityActivity to its fields and sends clicks on the
 * btnComplate button to its onViewClicked method. The constructor looks up each required view in
 * the source view and fails at once if one is missing or has the wrong type. The button view is
 * also kept here so that unbind can remove its listener. unbind clears the target before it
 * touches any field, so only the first call succeeds and a second call throws.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.moduleattendance.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class XiaJiTongXunLuActivityActivity_ViewBinding implements Unbinder {
  private XiaJiTongXunLuActivityActivity target;

  private View btnComplateView;

  public XiaJiTongXunLuActivityActivity_ViewBinding(final XiaJiTongXunLuActivityActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnComplate, "field 'btnComplate' and method 'onViewClicked'");
    target.btnComplate = Utils.castView(view, R.id.btnComplate, "field 'btnComplate'", Button.class);
    btnComplateView = view;
    // The debouncing listener filters rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.elvDataList = Utils.findRequiredViewAsType(source, R.id.elv_data_list, "field 'elvDataList'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    XiaJiTongXunLuActivityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnComplate = null;
    target.publicToolbar = null;
    target.elvDataList = null;
    target.ptrLayout = null;

    // The anonymous listener captures the activity, so removing it stops the button view from
    // keeping the activity reachable.
    btnComplateView.setOnClickListener(null);
    btnComplateView = null;
  }
}
