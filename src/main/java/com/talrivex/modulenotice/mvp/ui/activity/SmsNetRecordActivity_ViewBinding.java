/*
 * Connects the activity's view fields to views found by id in a source view, and routes clicks on
 * ivSelect, tvSelect, tvCancel and tvDelete to onViewClicked. unbind clears the fields and
 * listeners and may run once only.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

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

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class SmsNetRecordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null means the bindings have already been cleared.
   */
  private SmsNetRecordActivity target;

  /**
   * The four click views are kept so unbind can remove their listeners.
   */
  private View ivSelectView;

  private View tvSelectView;

  private View tvCancelView;

  private View tvDeleteView;

  public SmsNetRecordActivity_ViewBinding(final SmsNetRecordActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when the id is missing from source or the view has another type.
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.elvDataList = Utils.findRequiredViewAsType(source, R.id.elv_data_list, "field 'elvDataList'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SwipeRefreshLayout.class);
    target.btn_select = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'btn_select'", ImageView.class);
    // Each clickable view is looked up once, cast into its field, stored for unbind, and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.ivSelect, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    // The debouncing listener drops clicks that come in rapid succession before calling
    // onViewClicked.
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
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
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
    target.laySelect = Utils.findRequiredViewAsType(source, R.id.laySelect, "field 'laySelect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SmsNetRecordActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.publicToolbar = null;
    target.elvDataList = null;
    target.ptrLayout = null;
    target.btn_select = null;
    target.ivSelect = null;
    target.tvSelect = null;
    target.tvCancel = null;
    target.tvDelete = null;
    target.laySelect = null;

    // Removing the listeners drops the views' references back to the activity.
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
