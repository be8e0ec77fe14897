/*
 * Finds the list and refresh views by id in the inflated layout, assigns them to the fragment's
 * bound fields, and on unbind nulls those fields and releases the fragment.
 */
package com.talrivex.module_news.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.module_news.R;

public class NewsListSubFragment_ViewBinding implements Unbinder {
  private NewsListSubFragment target;

  @UiThread
  public NewsListSubFragment_ViewBinding(NewsListSubFragment target, View source) {
    this.target = target;

    target.elvDataList = Utils.findRequiredViewAsType(source, R.id.elv_data_list, "field 'elvDataList'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListSubFragment target = this.target;
    // A second unbind call throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvDataList = null;
    target.ptrLayout = null;
  }
}
