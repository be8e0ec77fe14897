/*
 * Binds the list and refresh layout of QingjiaListSubFragment by id into its fields and clears
 * them in unbind, which may succeed only once. A view that is missing or has the wrong type makes
 * the constructor fail.
 */
package com.talrivex.moduleattendance.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.moduleattendance.R;

public class QingjiaListSubFragment_ViewBinding implements Unbinder {
  private QingjiaListSubFragment target;

  public QingjiaListSubFragment_ViewBinding(QingjiaListSubFragment target, View source) {
    this.target = target;

    target.elvDataList = Utils.findRequiredViewAsType(source, R.id.elv_data_list, "field 'elvDataList'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QingjiaListSubFragment target = this.target;
    // A second unbind throws here because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvDataList = null;
    target.ptrLayout = null;
  }
}
