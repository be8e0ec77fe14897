/*
 * Assigns the given MyAttendanceAdapter to MyAttendanceFragment's package-visible adapter field,
 * as given, with no check.
 */
package com.talrivex.moduleattendance.mvp.ui.fragment;

import com.talrivex.moduleattendance.mvp.ui.adapter.MyAttendanceAdapter;

public final class MyAttendanceFragmentInjector {

    public static void injectAdapter(MyAttendanceFragment instance, MyAttendanceAdapter adapter) {
        instance.adapter = adapter;
    }

}
