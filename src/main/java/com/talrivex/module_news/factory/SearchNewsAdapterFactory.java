/*
 * Builds a NewsListAdapter for search from SearchAdaptersModule: get takes a NewsInfo list from
 * the held provider and wraps it via the static builder.
 */
package com.talrivex.module_news.factory;

import com.talrivex.module_news.mvp.ui.adapter.NewsListAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

public final class SearchNewsAdapterFactory implements Factory<NewsListAdapter> {

    /**
     * Read on each get; list sharing between adapters depends on what it returns.
     */
    private final Provider<List<NewsInfo>> provider;

    public SearchNewsAdapterFactory(Provider<List<NewsInfo>> provider) {
        this.provider = provider;
    }

    @Override
    public NewsListAdapter get() {
        return provideNewsListAdapter(provider.get());
    }

    public static SearchNewsAdapterFactory create(Provider<List<NewsInfo>> provider) {
        return new SearchNewsAdapterFactory(provider);
    }

    public static NewsListAdapter provideNewsListAdapter(List<NewsInfo> list) {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(SearchAdaptersModule.provideNewsListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
    }
}
