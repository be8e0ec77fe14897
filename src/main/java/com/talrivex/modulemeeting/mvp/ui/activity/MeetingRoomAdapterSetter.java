/*
 * Writes a MeetingRoomAdapter into the host MeetingRoomActivity's adapter field, which must be
 * non-private for this same-package assignment.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingRoomAdapter;

public final class MeetingRoomAdapterSetter {
    public static void injectAdapter(MeetingRoomActivity host, MeetingRoomAdapter adapter) {
        host.adapter = adapter;
    }
}
