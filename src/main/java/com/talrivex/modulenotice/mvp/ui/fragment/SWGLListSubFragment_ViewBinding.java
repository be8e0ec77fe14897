/*
 * Binds SWGLListSubFragment's list and refresh layout fields to views of its layout by id and
 * clears them again in unbind; neither view gets a listener here.
 */
package com.talrivex.modulenotice.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulenotice.R;

public class SWGLListSubFragment_ViewBinding implements Unbinder {
  private SWGLListSubFragment target;

  public SWGLListSubFragment_ViewBinding(SWGLListSubFragment target, View source) {
    this.target = target;

    target.elvDataList = Utils.findRequiredViewAsType(source, R.id.elv_data_list, "field 'elvDataList'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SWGLListSubFragment target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvDataList = null;
    target.ptrLayout = null;
  }
}
