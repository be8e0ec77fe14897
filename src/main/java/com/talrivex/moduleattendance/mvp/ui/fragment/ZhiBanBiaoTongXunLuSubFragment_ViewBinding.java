/*
 * Binds ZhiBanBiaoTongXunLuSubFragment's list, refresh layout and date text to views in its
 * inflated layout. It also routes debounced clicks on tv_date and iv_arrow to onViewClicked.
 * iv_arrow is looked up only to attach its listener, because the fragment has no field for it.
 * unbind clears the three fields and both listeners, and throws if called twice.
 */
package com.talrivex.moduleattendance.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.moduleattendance.R;

public class ZhiBanBiaoTongXunLuSubFragment_ViewBinding implements Unbinder {
  private ZhiBanBiaoTongXunLuSubFragment target;

  private View viewTvDate;

  private View viewIvArrow;

  @UiThread
  public ZhiBanBiaoTongXunLuSubFragment_ViewBinding(final ZhiBanBiaoTongXunLuSubFragment target,
      View source) {
    this.target = target;

    View view;
    target.elvDataList = Utils.findRequiredViewAsType(source, R.id.elv_data_list, "field 'elvDataList'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onViewClicked'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    viewTvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lookup is still required: a layout without iv_arrow fails here, even though nothing
    // stores the view on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_arrow, "method 'onViewClicked'");
    // Kept so unbind can detach the listener.
    viewIvArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiBanBiaoTongXunLuSubFragment target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvDataList = null;
    target.ptrLayout = null;
    target.tv_date = null;

    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewIvArrow.setOnClickListener(null);
    viewIvArrow = null;
  }
}
