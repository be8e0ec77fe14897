/*
 * Stores the given ReadedMemberAdapter in NoticeDetailActivity's readedMemberAdapter field by
 * plain field assignment.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import com.talrivex.modulenotice.mvp.ui.adapter.ReadedMemberAdapter;

/**
 * 给activity注入adapter
 */
public final class NoticeDetailAdapterInjector {
    public static void injectAdapter(NoticeDetailActivity activity, ReadedMemberAdapter adapter) {
        activity.readedMemberAdapter = adapter;
    }
}
