/*
 * Binds the three layout fields of SearchFuzzyFragment from the inflated root view and clears them
 * again on unbind. The constructor requires each id to be present with the stated widget type, and
 * unbind may run only once.
 */
package com.talrivex.moduleliftpoverty.mvp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.moduleliftpoverty.R;

public class SearchFuzzyFragment_ViewBinding implements Unbinder {
    private SearchFuzzyFragment target;

    @UiThread
    public SearchFuzzyFragment_ViewBinding(SearchFuzzyFragment target, View source) {
        this.target = target;

        target.layMembers = Utils.findRequiredViewAsType(source, R.id.layMembers, "field 'layMembers'", LinearLayout.class);
        target.layInput = Utils.findRequiredViewAsType(source, R.id.layInput, "field 'layInput'", LinearLayout.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFuzzyFragment target = this.target;
        // A second unbind call finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layMembers = null;
        target.layInput = null;
        target.btnSearch = null;
    }
}
