/*
 * Finds three views of a SelectMeetingRoomActivity layout, a TitleBar, a SlidingTabLayout and a
 * ViewPager, and stores them in the activity's fields. Calling unbind sets those fields back to
 * null.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivex.modulemeeting.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class SelectMeetingRoomActivity_ViewBinding implements Unbinder {
    private SelectMeetingRoomActivity target;

    public SelectMeetingRoomActivity_ViewBinding(SelectMeetingRoomActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the stated
        // class. The quoted field name goes into that error message.
        target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
        target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tlTitle, "field 'tlTitle'", SlidingTabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SelectMeetingRoomActivity target = this.target;
        // Because target is cleared first, unbind works only once: a second call finds null and
        // throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publicToolbar = null;
        target.tlTitle = null;
        target.vpContent = null;
    }
}
