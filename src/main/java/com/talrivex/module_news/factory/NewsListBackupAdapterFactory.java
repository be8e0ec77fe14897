/*
 * Builds a NewsListAdapter from NewsListBackupModule for injection: get takes a NewsInfo list from
 * the held provider and wraps it via the static builder.
 */
package com.talrivex.module_news.factory;

import com.talrivex.module_news.mvp.ui.adapter.NewsListAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

public final class NewsListBackupAdapterFactory implements Factory<NewsListAdapter> {

    private final Provider<List<NewsInfo>> provider;

    public NewsListBackupAdapterFactory(Provider<List<NewsInfo>> provider) {
        this.provider = provider;
    }

    @Override
    public NewsListAdapter get() {
        // Each call queries the provider again, so any list sharing between adapters is decided by
        // that provider.
        return provideNewsListAdapter(provider.get());
    }

    public static NewsListBackupAdapterFactory create(Provider<List<NewsInfo>> provider) {
        return new NewsListBackupAdapterFactory(provider);
    }

    public static NewsListAdapter provideNewsListAdapter(List<NewsInfo> list) {
        // Null from the module fails here with NullPointerException.
        return Preconditions.checkNotNull(NewsListBackupModule.provideNewsListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
    }
}
