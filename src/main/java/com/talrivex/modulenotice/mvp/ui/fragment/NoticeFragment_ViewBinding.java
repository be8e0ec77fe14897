/*
 * Binds the fragment's view fields by id from the inflated source view and routes clicks on
 * ivSelect, tvSelect, tvDelete and tvCancel to NoticeFragment.onViewClicked. unbind undoes all of
 * it once.
 */
package com.talrivex.modulenotice.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulenotice.R;

public class NoticeFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null target on a later call signals the bindings were already cleared.
   */
  private NoticeFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the fragment fields
   * are nulled.
   */
  private View ivSelectView;
  private View tvSelectView;
  private View tvDeleteView;
  private View tvCancelView;

  /**
   * Each lookup is required: a missing id or a view of the wrong type throws at bind time instead
   * of leaving a null field.
   */
  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    this.target = target;

    target.elvDataList = Utils.findRequiredViewAsType(source, R.id.elv_data_list, "field 'elvDataList'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SwipeRefreshLayout.class);
    target.laySelect = Utils.findRequiredViewAsType(source, R.id.laySelect, "field 'laySelect'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivSelect, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    // The debouncing listener ignores further clicks that arrive before its pending reset runs, so
    // a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelect, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btn_select = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'btn_select'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoticeFragment target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvDataList = null;
    target.ptrLayout = null;
    target.laySelect = null;
    target.ivSelect = null;
    target.tvSelect = null;
    target.tvDelete = null;
    target.tvCancel = null;
    target.btn_select = null;

    // Clears the listeners so the views no longer hold a reference back to the fragment.
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
