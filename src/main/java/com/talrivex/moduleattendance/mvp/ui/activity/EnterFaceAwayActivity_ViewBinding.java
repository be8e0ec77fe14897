/*
 * Assigns the activity's three view fields from views looked up by id under the given root view,
 * and sets them back to null on unbind.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.moduleattendance.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class EnterFaceAwayActivity_ViewBinding implements Unbinder {
    private EnterFaceAwayActivity target;

    @UiThread
    public EnterFaceAwayActivity_ViewBinding(EnterFaceAwayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or has the wrong type; the field label
        // is used in that message.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterFaceAwayActivity target = this.target;
        // target is set to null on the first call, so any second unbind throws instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.srlRefresh = null;
        target.publicToolbar = null;
    }
}
