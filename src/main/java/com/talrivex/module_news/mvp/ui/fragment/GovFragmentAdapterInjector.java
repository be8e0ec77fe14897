/*
 * Writes the given NewsListAdapter straight into a CollectNewsSubGovFragment's package-visible
 * newsListAdapter field, letting outside code supply it.
 */
package com.talrivex.module_news.mvp.ui.fragment;

import com.talrivex.module_news.mvp.ui.adapter.NewsListAdapter;

public final class GovFragmentAdapterInjector {
    public static void injectAdapter(CollectNewsSubGovFragment fragment, NewsListAdapter adapter){
        fragment.newsListAdapter = adapter;
    }
}
