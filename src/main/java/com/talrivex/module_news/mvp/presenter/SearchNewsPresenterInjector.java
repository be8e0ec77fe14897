/*
 * Writes eight fields of a SearchNewsPresenter: four framework objects, a search-history string
 * list with its SearchHistoryAdapter, and a NewsInfo result list with its NewsListAdapter.
 * SearchNewsPresenter_Factory.get calls them after construction. Several method names differ from
 * the fields they fill, and every assignment overwrites without checks.
 */
package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.module_news.mvp.ui.adapter.NewsListAdapter;
import com.talrivex.module_news.mvp.ui.adapter.SearchHistoryAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchNewsPresenterInjector {
    public static void injectRxErrorHandler(SearchNewsPresenter instance, RxErrorHandler rxErrorHandler) {
        // Fills the field errorHandler.
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectApplication(SearchNewsPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(SearchNewsPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(SearchNewsPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectSearchHistories(SearchNewsPresenter instance, List<String> searchHistoryList) {
        // Fills searchHistory with the given list reference, which may be null.
        instance.searchHistory = searchHistoryList;
    }

    public static void injectHistoryAdapter(SearchNewsPresenter instance, SearchHistoryAdapter searchHisAdapter) {
        // Fills historyAdapter.
        instance.historyAdapter = searchHisAdapter;
    }

    public static void injectNewsInfos(SearchNewsPresenter instance, List<NewsInfo> newsInfoList) {
        // Named for NewsInfos, but the list goes into searchResults.
        instance.searchResults = newsInfoList;
    }

    public static void injectNewsAdapter(SearchNewsPresenter instance, NewsListAdapter adapter) {
        // Fills newsAdapter, which is distinct from historyAdapter.
        instance.newsAdapter = adapter;
    }
}
