/*
 * Writes a MyMeetingAdapter into the host MyMeetingActivity's adapter field, which must be
 * non-private for this same-package assignment.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import com.talrivex.modulemeeting.mvp.ui.adapter.MyMeetingAdapter;

public final class MyMeetingAdapterSetter {
    public static void injectAdapter(MyMeetingActivity host, MyMeetingAdapter adapter) {
        host.adapter = adapter;
    }
}
