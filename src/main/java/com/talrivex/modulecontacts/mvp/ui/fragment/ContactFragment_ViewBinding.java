/*
 * Attaches ten of ContactFragment's views, each looked up by id in the inflated view: a panel with
 * its tip container, icon and tip text, the CustomSearchView, the RecyclerView list inside its
 * SwipeRefreshLayout, and three ConstraintLayout sections. Each lookup goes through ButterKnife's
 * Utils, which throws when an id is missing and, for the typed lookups, when the view has another
 * class. unbind nulls every field so the fragment keeps no views once its own view is gone, and it
 * can run only once.
 */
package com.talrivex.modulecontacts.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulecontacts.R;

import me.jessyan.armscomponent.commonres.view.CustomSearchView;

public class ContactFragment_ViewBinding implements Unbinder {
    private ContactFragment target;

    public ContactFragment_ViewBinding(ContactFragment target, View source) {
        this.target = target;

        target.layNoLoginOrNone = Utils.findRequiredView(source, R.id.layNoLoginOrNone, "field 'layNoLoginOrNone'");
        target.llNoLoginTip = Utils.findRequiredView(source, R.id.llNoLoginTip, "");
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvLoginTip = Utils.findRequiredViewAsType(source, R.id.tvLoginTip, "field 'tvLoginTip'", TextView.class);

        target.customSearchView = Utils.findRequiredViewAsType(source, R.id.custom_search_view, "field 'customSearchView'", CustomSearchView.class);
        target.elvDataList = Utils.findRequiredViewAsType(source, R.id.elv_data_list, "field 'elvDataList'", RecyclerView.class);
        target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SwipeRefreshLayout.class);
        target.cls_video = Utils.findRequiredViewAsType(source, R.id.cls_video, "field 'cls_video'", ConstraintLayout.class);
        target.cls_register = Utils.findRequiredViewAsType(source, R.id.cls_register, "field 'cls_register'", ConstraintLayout.class);
        target.cls_product = Utils.findRequiredViewAsType(source, R.id.cls_product, "field 'cls_product'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ContactFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields cleared here mirror those set in the constructor, so a field added there must
        // also be cleared here.
        target.layNoLoginOrNone = null;
        target.llNoLoginTip = null;
        target.ivIcon = null;
        target.tvLoginTip = null;

        target.customSearchView = null;
        target.elvDataList = null;
        target.ptrLayout = null;
        target.cls_video = null;
        target.cls_register = null;
        target.cls_product = null;
    }
}
