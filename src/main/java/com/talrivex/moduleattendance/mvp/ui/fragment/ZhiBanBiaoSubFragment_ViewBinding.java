/*
 * Links ZhiBanBiaoSubFragment's annotated fields and click handler to views in its inflated
 * layout, and later undoes that link. The constructor looks up each required view by id, casts it,
 * stores it on the fragment, and gives iv_arrow and tv_date debounced listeners that both call
 * onViewClicked. unbind clears the fragment's four fields and both listeners, and it can succeed
 * only once.
 */
package com.talrivex.moduleattendance.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.moduleattendance.R;

public class ZhiBanBiaoSubFragment_ViewBinding implements Unbinder {
  private ZhiBanBiaoSubFragment target;

  private View viewIvArrow;

  private View viewTvDate;

  @UiThread
  public ZhiBanBiaoSubFragment_ViewBinding(final ZhiBanBiaoSubFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field and method in the message, if the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'iv_arrow' and method 'onViewClicked'");
    target.iv_arrow = Utils.castView(view, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    // The view is kept here so unbind can remove its listener after the fragment field is cleared.
    viewIvArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.elvDataList = Utils.findRequiredViewAsType(source, R.id.elv_data_list, "field 'elvDataList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onViewClicked'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    viewTvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiBanBiaoSubFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_arrow = null;
    target.elvDataList = null;
    target.tv_date = null;
    target.ptrLayout = null;

    viewIvArrow.setOnClickListener(null);
    viewIvArrow = null;
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
  }
}
