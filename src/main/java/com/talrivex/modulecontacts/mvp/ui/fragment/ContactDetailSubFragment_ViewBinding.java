/*
 * Attaches ContactDetailSubFragment's list: the constructor looks up rcvDataList by id in the
 * inflated view and assigns it, and unbind clears the field again. unbind may run only once; a
 * second call throws IllegalStateException.
 */
package com.talrivex.modulecontacts.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulecontacts.R;

public class ContactDetailSubFragment_ViewBinding implements Unbinder {
    private ContactDetailSubFragment target;

    public ContactDetailSubFragment_ViewBinding(ContactDetailSubFragment target, View source) {
        this.target = target;

        target.rcvDataList = Utils.findRequiredViewAsType(source, R.id.rcvDataList, "field 'rcvDataList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ContactDetailSubFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvDataList = null;
    }
}
