/*
 * Looks up eight views in the given root view by id and stores them in the fragment's fields; each
 * lookup requires the view to exist and to have the stated type. The description string passed
 * with each lookup names the field. unbind drops the fragment reference and nulls those same eight
 * fields. A second unbind throws IllegalStateException, because the reference is already gone.
 */
package com.talrivex.modulecontacts.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulecontacts.R;

public class SelectContactByCommonUseFragment_ViewBinding implements Unbinder {
    private SelectContactByCommonUseFragment fragment;

    public SelectContactByCommonUseFragment_ViewBinding(SelectContactByCommonUseFragment fragment, View source) {
        this.fragment = fragment;
        fragment.tvExpendStaute=Utils.findRequiredViewAsType(source,R.id.tvExpendStaute,"field 'tvExpendStaute'",TextView.class);
        fragment.ivExpendStaute = Utils.findRequiredViewAsType(source, R.id.ivExpendStaute, "field 'ivExpendStaute'", ImageView.class);
        fragment.layExpendOrCoal=Utils.findRequiredViewAsType(source,R.id.layExpendOrCoal,"field 'layExpendOrCoal'", LinearLayout.class);
        fragment.ptrLayout=Utils.findRequiredViewAsType(source,R.id.ptr_layout,"field 'ptrLayout'", SwipeRefreshLayout.class);
        fragment.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
        fragment.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        fragment.ivEditDel = Utils.findRequiredViewAsType(source, R.id.iv_edit_del, "field 'ivEditDel'", ImageView.class);
        fragment.ll_edit_container=Utils.findRequiredViewAsType(source,R.id.ll_edit_container,"field 'll_edit_container'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectContactByCommonUseFragment target = this.fragment;
        // The null fragment reference marks bindings already cleared, so this check catches a
        // repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        target.tvExpendStaute = null;
        target.ivExpendStaute = null;
        target.layExpendOrCoal = null;
        target.ptrLayout = null;
        target.rcvList = null;
        target.etSearch = null;
        target.ivEditDel = null;
        target.ll_edit_container = null;
    }
}
