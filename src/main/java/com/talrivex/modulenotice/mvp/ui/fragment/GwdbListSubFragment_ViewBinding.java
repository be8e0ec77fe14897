/*
 * Assigns GwdbListSubFragment's RecyclerView and SwipeRefreshLayout from a layout by id, and
 * unbind nulls them; the fragment's list setup and loading indicator both depend on these fields.
 */
package com.talrivex.modulenotice.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulenotice.R;

public class GwdbListSubFragment_ViewBinding implements Unbinder {
    private GwdbListSubFragment target;

    public GwdbListSubFragment_ViewBinding(GwdbListSubFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, so the
        // layout must contain both.
        target.elvDataList = Utils.findRequiredViewAsType(source, R.id.elv_data_list, "field 'elvDataList'", RecyclerView.class);
        target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GwdbListSubFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.elvDataList = null;
        target.ptrLayout = null;
    }
}
