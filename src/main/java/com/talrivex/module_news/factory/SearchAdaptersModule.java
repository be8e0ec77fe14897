/*
 * Package-private builders behind the search factories: two source lists, NewsInfo results and
 * String history, each a new empty ArrayList per call, plus an adapter for each that wraps the
 * list passed in.
 */
package com.talrivex.module_news.factory;

import com.talrivex.module_news.mvp.ui.adapter.NewsListAdapter;
import com.talrivex.module_news.mvp.ui.adapter.SearchHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

public abstract class SearchAdaptersModule {

    static List<NewsInfo> provideNewsList() {
        return new ArrayList<>();
    }

    static List<String> provideSearchHistory() {
        return new ArrayList<>();
    }

    static NewsListAdapter provideNewsListAdapter(List<NewsInfo> list) {
        return new NewsListAdapter(list);
    }

    static SearchHistoryAdapter provideSearchHistoryAdapter(List<String> list) {
        return new SearchHistoryAdapter(list);
    }
}
