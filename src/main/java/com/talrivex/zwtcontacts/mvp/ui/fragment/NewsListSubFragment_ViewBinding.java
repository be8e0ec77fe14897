/*
 * Connects the fragment's two @BindView fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.talrivex.zwtcontacts.mvp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.zwtcontacts.R;

public class NewsListSubFragment_ViewBinding implements Unbinder {
    private NewsListSubFragment target;

    @UiThread
    public NewsListSubFragment_ViewBinding(NewsListSubFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted field name appears
        // in that error.
        target.elvDataList = Utils.findRequiredViewAsType(source, R.id.elv_data_list, "field 'elvDataList'", RecyclerView.class);
        target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsListSubFragment target = this.target;
        // A second unbind fails instead of passing silently, and target is cleared before the
        // fields so this binding keeps no reference to the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.elvDataList = null;
        target.ptrLayout = null;
    }
}
