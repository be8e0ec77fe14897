/*
 * Connects QingJiaListActivity's three ButterKnife fields to views under the given root. The
 * constructor looks each view up by id and type and fails if it is missing, and unbind clears all
 * three fields.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.moduleattendance.R;

import me.jessyan.armscomponent.commonres.view.CustomSlidingTabLayout;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class QingJiaListActivity_ViewBinding implements Unbinder {
    private QingJiaListActivity target;

    public QingJiaListActivity_ViewBinding(QingJiaListActivity target, View source) {
        this.target = target;

        // The quoted field name appears in the error message if the view is missing or has the
        // wrong type.
        target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
        target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", CustomSlidingTabLayout.class);
        target.vpPage = Utils.findRequiredViewAsType(source, R.id.vpPage, "field 'vpPage'", ViewPager.class);
    }

    @Override
    public void unbind() {
        QingJiaListActivity target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publicToolbar = null;
        target.stlTab = null;
        target.vpPage = null;
    }
}
