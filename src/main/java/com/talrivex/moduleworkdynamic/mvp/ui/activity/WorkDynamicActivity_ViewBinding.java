package com.talrivex.moduleworkdynamic.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.moduleworkdynamic.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class WorkDynamicActivity_ViewBinding implements Unbinder {
  private WorkDynamicActivity target;

  public WorkDynamicActivity_ViewBinding(WorkDynamicActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.rcvView = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcvView'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WorkDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.rcvView = null;
    target.srlLayout = null;
  }
}
