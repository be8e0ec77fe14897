/*
 * Builds a SearchHistoryAdapter for injection from SearchAdaptersModule, taking the String history
 * list from the held provider each time get runs.
 */
package com.talrivex.module_news.factory;

import com.talrivex.module_news.mvp.ui.adapter.SearchHistoryAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchHistoryAdapterFactory implements Factory<SearchHistoryAdapter> {

    private final Provider<List<String>> provider;

    public SearchHistoryAdapterFactory(Provider<List<String>> provider) {
        this.provider = provider;
    }

    @Override
    public SearchHistoryAdapter get() {
        // The provider is queried per call, so which list the adapter wraps is decided by that
        // provider.
        return provideSearchHistoryAdapter(provider.get());
    }

    public static SearchHistoryAdapterFactory create(Provider<List<String>> provider) {
        return new SearchHistoryAdapterFactory(provider);
    }

    public static SearchHistoryAdapter provideSearchHistoryAdapter(List<String> list) {
        // Null from the module throws NullPointerException.
        return Preconditions.checkNotNull(SearchAdaptersModule.provideSearchHistoryAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
    }
}
