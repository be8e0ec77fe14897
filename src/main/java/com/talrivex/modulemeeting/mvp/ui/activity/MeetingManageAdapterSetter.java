/*
 * Writes a MeetingManageAdapter into the host MeetingManageActivity's meetingAdapter field, which
 * must be non-private for this same-package assignment.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingManageAdapter;

public final class MeetingManageAdapterSetter {
    public static void injectAdapter(MeetingManageActivity host, MeetingManageAdapter adapter) {
        host.meetingAdapter = adapter;
    }
}
