/*
 * Binds views from a fragment's layout into that fragment's fields and sends the clicks of four of
 * them to one handler. The constructor looks up each id inside the source view, casts it to the
 * field's type and assigns it. For ivSelect, tvSelect, tvDelete and tvCancel it also keeps its own
 * reference and attaches a click listener. The unbind method is meant to be called once after
 * construction: it nulls the fragment's fields and detaches those listeners, and a second call
 * throws.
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

import me.jessyan.armscomponent.commonres.view.CustomSearchView;

public class FileCirculatedFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private FileCirculatedFragment target;

  /**
   * Held here so unbind can still remove the listener after the fragment's field has been nulled.
   */
  private View ivSelectView;

  private View tvSelectView;

  private View tvDeleteView;

  private View tvCancelView;

  public FileCirculatedFragment_ViewBinding(final FileCirculatedFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, and the quoted text names the field in
    // the error.
    target.elvDataList = Utils.findRequiredViewAsType(source, R.id.elv_data_list, "field 'elvDataList'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SwipeRefreshLayout.class);
    target.laySelect = Utils.findRequiredViewAsType(source, R.id.laySelect, "field 'laySelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSelect, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    // A debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four views call the same handler, so it must tell them apart by the clicked view,
        // for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelect, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These last two views are bound without a click listener.
    target.custom_search_view = Utils.findRequiredViewAsType(source, R.id.custom_search_view, "field 'custom_search_view'", CustomSearchView.class);
    target.btn_select = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'btn_select'", ImageView.class);
  }

  @Override
  public void unbind() {
    FileCirculatedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call stops at the check above.
    this.target = null;

    target.elvDataList = null;
    target.ptrLayout = null;
    target.laySelect = null;
    target.ivSelect = null;
    target.tvSelect = null;
    target.tvDelete = null;
    target.tvCancel = null;
    target.custom_search_view = null;
    target.btn_select = null;

    // The saved references are used here because the fragment's own fields were nulled above.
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
