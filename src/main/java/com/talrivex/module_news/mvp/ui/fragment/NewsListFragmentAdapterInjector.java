/*
 * Writes the given NewsListAdapter straight into a NewsListSubFragment's package-visible adapter
 * field, letting outside code supply it.
 */
package com.talrivex.module_news.mvp.ui.fragment;

import com.talrivex.module_news.mvp.ui.adapter.NewsListAdapter;

public final class NewsListFragmentAdapterInjector {
    public static void injectAdapter(NewsListSubFragment fragment, NewsListAdapter adapter){
        fragment.adapter = adapter;
    }
}
