/*
 * Writes the given NewsListAdapter straight into a NewsListSubFragment's adapter field; a null
 * adapter is stored as it is.
 */
package com.talrivex.zwtcontacts.mvp.ui.fragment;

import com.talrivex.zwtcontacts.mvp.ui.adapter.NewsListAdapter;

public final class NewsListSubFragment_MembersInjector {
    public static void injectAdapter(NewsListSubFragment instance, NewsListAdapter adapter) {
        instance.adapter = adapter;
    }
}
