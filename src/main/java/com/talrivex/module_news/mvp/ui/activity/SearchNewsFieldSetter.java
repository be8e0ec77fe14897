/*
 * Static setters that write the history and results adapter fields of SearchNewsActivity directly;
 * both must be in place before initData, which uses them at once.
 */
package com.talrivex.module_news.mvp.ui.activity;

import com.talrivex.module_news.mvp.ui.adapter.NewsListAdapter;
import com.talrivex.module_news.mvp.ui.adapter.SearchHistoryAdapter;

public final class SearchNewsFieldSetter {
    public static void setHistoryAdapter(SearchNewsActivity activity, SearchHistoryAdapter adapter) {
        activity.historyAdapter = adapter;
    }

    public static void setNewsAdapter(SearchNewsActivity activity, NewsListAdapter adapter) {
        activity.newsAdapter = adapter;
    }
}
