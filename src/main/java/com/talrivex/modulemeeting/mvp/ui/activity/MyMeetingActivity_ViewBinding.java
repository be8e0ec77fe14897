/*
 * Butter Knife binding for MyMeetingActivity. The constructor finds the title bar, meeting list
 * and swipe-refresh layout in the root view and writes them into the activity's fields, and unbind
 * sets them back to null.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulemeeting.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

/**
 * 类描述：我的会议Activity_View_Binding类
 */

public class MyMeetingActivity_ViewBinding implements Unbinder {

    private MyMeetingActivity target;

    @UiThread
    public MyMeetingActivity_ViewBinding(MyMeetingActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is of another type.
        target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
        target.elvDataList = Utils.findRequiredViewAsType(source, R.id.elv_data_list, "field 'elvDataList'", RecyclerView.class);
        target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SwipeRefreshLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        MyMeetingActivity target = this.target;
        // target is cleared before the fields, so calling unbind twice throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publicToolbar = null;
        target.elvDataList = null;
        target.ptrLayout = null;

    }
}
