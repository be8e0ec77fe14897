/*
 * Stores the given SearchFileCirculAdapter in SearchFileCirculActivity's adapter field by plain
 * field assignment.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import com.talrivex.modulenotice.mvp.ui.adapter.SearchFileCirculAdapter;

/**
 * 给activity注入adapter
 */
public final class SearchFileCirculAdapterInjector {
    public static void injectAdapter(SearchFileCirculActivity activity, SearchFileCirculAdapter adapter) {
        activity.adapter = adapter;
    }
}
