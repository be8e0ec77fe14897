/*
 * Connects a GwdbDetailSubFragment to its layout: the constructor finds two RecyclerViews and one
 * LinearLayout by id in source and stores them on the fragment, and unbind nulls those same
 * fields, after which this binding cannot be used again.
 */
package com.talrivex.modulenotice.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulenotice.R;

public class GwdbDetailSubFragment_ViewBinding implements Unbinder {
    private GwdbDetailSubFragment target;

    public GwdbDetailSubFragment_ViewBinding(GwdbDetailSubFragment target, View source) {
        this.target = target;

        target.rcvSignSuggest = Utils.findRequiredViewAsType(source, R.id.rcvSignSuggest, "field 'rcvSignSuggest'", RecyclerView.class);
        target.rcvSignSuggestContent = Utils.findRequiredViewAsType(source, R.id.rcvSignSuggestContent, "field 'rcvSignSuggestContent'", RecyclerView.class);
        target.laySuggest = Utils.findRequiredViewAsType(source, R.id.laySuggest, "field 'laySuggest'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GwdbDetailSubFragment target = this.target;
        // this.target is cleared first, so a second unbind throws here instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvSignSuggest = null;
        target.rcvSignSuggestContent = null;
        target.laySuggest = null;
    }
}
