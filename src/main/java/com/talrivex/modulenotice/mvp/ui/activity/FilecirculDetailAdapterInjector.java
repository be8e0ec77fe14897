/*
 * Assigns the given FileReaderMemberAdapter to the activity's memberAdapter field, so the activity
 * uses that adapter instance.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import com.talrivex.modulenotice.mvp.ui.adapter.FileReaderMemberAdapter;

/**
 * 给activity注入adapter
 */
public final class FilecirculDetailAdapterInjector {
    public static void injectAdapter(FilecirculDetailActivity activity, FileReaderMemberAdapter adapter) {
        activity.memberAdapter = adapter;
    }
}
