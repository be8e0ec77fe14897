/*
 * Binds the review-record screen's toolbar, list and swipe-refresh layout from the source view
 * into the activity's fields, failing at construction if an id is missing or has the wrong type.
 * unbind sets the three fields to null and drops the stored target. It may therefore run once, and
 * a second call throws.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulemine.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class ReviewErrorRecordActivity_ViewBinding implements Unbinder {
    private ReviewErrorRecordActivity target;

    public ReviewErrorRecordActivity_ViewBinding(ReviewErrorRecordActivity target, View source) {
        this.target = target;

        target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ReviewErrorRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publicToolbar = null;
        target.rcvList = null;
        target.srlRefresh = null;
    }
}
