/*
 * Stores the given SearchNoticeAdapter in SearchNoticeActivity's adapter field by plain field
 * assignment.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import com.talrivex.modulenotice.mvp.ui.adapter.SearchNoticeAdapter;

/**
 * 给activity注入adapter
 */
public final class SearchNoticeAdapterInjector {
    public static void injectAdapter(SearchNoticeActivity activity, SearchNoticeAdapter adapter) {
        activity.adapter = adapter;
    }
}
