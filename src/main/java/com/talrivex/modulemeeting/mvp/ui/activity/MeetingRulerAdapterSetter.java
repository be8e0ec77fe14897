/*
 * Writes a MeetingRulerAdapter into the host MeetingRulerActivity's rulerAdapter field, which must
 * be non-private for this same-package assignment.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingRulerAdapter;

public final class MeetingRulerAdapterSetter {
    public static void injectAdapter(MeetingRulerActivity host, MeetingRulerAdapter adapter) {
        host.rulerAdapter = adapter;
    }
}
