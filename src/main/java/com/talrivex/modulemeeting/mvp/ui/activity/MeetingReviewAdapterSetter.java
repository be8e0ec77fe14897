/*
 * Writes a MeetingReviewAdapter into the host MeetingReviewActivity's adapter field, which must be
 * non-private for this same-package assignment.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingReviewAdapter;

public final class MeetingReviewAdapterSetter {
    public static void injectAdapter(MeetingReviewActivity host, MeetingReviewAdapter adapter) {
        host.adapter = adapter;
    }
}
