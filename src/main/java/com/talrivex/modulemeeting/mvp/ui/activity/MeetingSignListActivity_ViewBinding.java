/*
 * Butter Knife binding for MeetingSignListActivity. The constructor looks up the title bar, tab
 * layout and pager in the given root view and stores them in the activity's fields, and unbind
 * clears those fields again.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivex.modulemeeting.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

/**
 * 类描述：会议签到列表Activity_View_Binding类
 */

public class MeetingSignListActivity_ViewBinding implements Unbinder{
    private MeetingSignListActivity target;

    @UiThread
    public MeetingSignListActivity_ViewBinding(MeetingSignListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or the view has
        // another type, so the layout must contain all three.
        target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
        target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", SlidingTabLayout.class);
        target.vpPage = Utils.findRequiredViewAsType(source, R.id.vpPage, "field 'vpPage'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MeetingSignListActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publicToolbar = null;
        target.stlTab = null;
        target.vpPage = null;
    }
}
