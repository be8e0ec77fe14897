/*
 * Copies the required title bar and segment tab views out of a root view into a
 * BookAttendanceActivity's fields, and nulls them again on unbind. The constructor fails inside
 * Utils.findRequiredViewAsType if either id is missing or has the wrong type. unbind works only
 * once: it clears the stored activity first, so a second call finds null and throws.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.talrivex.moduleattendance.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class BookAttendanceActivity_ViewBinding implements Unbinder {
    private BookAttendanceActivity activity;

    public BookAttendanceActivity_ViewBinding(BookAttendanceActivity bookAttendanceActivity, View view) {
        this.activity = bookAttendanceActivity;
        bookAttendanceActivity.publicToolbar = Utils.findRequiredViewAsType(view, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
        bookAttendanceActivity.tlTitle = Utils.findRequiredViewAsType(view, R.id.tlTitle, "field 'tlTitle'", SegmentTabLayout.class);
    }

    @Override
    public void unbind() {
        BookAttendanceActivity bookAttendanceActivity = this.activity;
        if (bookAttendanceActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        bookAttendanceActivity.publicToolbar = null;
        bookAttendanceActivity.tlTitle = null;
    }
}
