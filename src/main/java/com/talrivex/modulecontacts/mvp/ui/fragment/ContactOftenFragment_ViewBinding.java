/*
 * Attaches the fragment's two list views by looking up required views by id in the given root and
 * casting them, and detaches them again on unbind.
 */
package com.talrivex.modulecontacts.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulecontacts.R;

public class ContactOftenFragment_ViewBinding implements Unbinder {
    private ContactOftenFragment target;

    public ContactOftenFragment_ViewBinding(ContactOftenFragment target, View source) {
        this.target = target;

        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ContactOftenFragment target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call before
        // the view fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvList = null;
        target.srlRefresh = null;
    }
}
