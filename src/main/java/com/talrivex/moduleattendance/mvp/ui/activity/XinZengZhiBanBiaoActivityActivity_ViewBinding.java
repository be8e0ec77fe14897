/*
 * Binds the toolbar, list, refresh layout and header view of a XinZengZhiBanBiaoActivityActivity
 * to its fields and sends clicks on btnComplate to onViewClicked. Each lookup is required and
 * fails at once if the view is missing or has the wrong type. unbind clears the target first, so
 * only the first call succeeds, and then it nulls the fields and removes the button's listener.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.moduleattendance.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class XinZengZhiBanBiaoActivityActivity_ViewBinding implements Unbinder {
  private XinZengZhiBanBiaoActivityActivity target;

  private View btnComplateView;

  public XinZengZhiBanBiaoActivityActivity_ViewBinding(
      final XinZengZhiBanBiaoActivityActivity target, View source) {
    this.target = target;

    View view;
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.elvDataList = Utils.findRequiredViewAsType(source, R.id.elv_data_list, "field 'elvDataList'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SwipeRefreshLayout.class);
    target.layHeader = Utils.findRequiredView(source, R.id.layHeader, "field 'layHeader'");
    // The activity has no field for the button, so the view is held here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.btnComplate, "method 'onViewClicked'");
    btnComplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    XinZengZhiBanBiaoActivityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.elvDataList = null;
    target.ptrLayout = null;
    target.layHeader = null;

    // Removing the listener drops the reference it captured to the activity.
    btnComplateView.setOnClickListener(null);
    btnComplateView = null;
  }
}
