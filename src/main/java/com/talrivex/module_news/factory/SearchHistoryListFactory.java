/*
 * Supplies the search history list for injection, using one factory instance created lazily on
 * first getInstance.
 */
package com.talrivex.module_news.factory;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchHistoryListFactory implements Factory<List<String>> {
    @Override
    public List<String> get() {
        return provideSearchHistory();
    }

    public static SearchHistoryListFactory getInstance() {
        return SearchHistoryListFactoryHolder.INSTANCE;
    }

    /**
     * SearchAdaptersModule returns a new empty ArrayList per call, so gets never share a list; a
     * null result would throw NullPointerException here.
     */
    public static List<String> provideSearchHistory() {
        return Preconditions.checkNotNull(SearchAdaptersModule.provideSearchHistory(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private static final class SearchHistoryListFactoryHolder {
        private static final SearchHistoryListFactory INSTANCE = new SearchHistoryListFactory();
    }
}
