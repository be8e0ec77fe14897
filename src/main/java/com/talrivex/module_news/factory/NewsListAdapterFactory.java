/*
 * Builds a NewsListAdapter for injection from NewsListModule, taking the NewsInfo list from the
 * held provider on each get.
 */
package com.talrivex.module_news.factory;

import com.talrivex.module_news.mvp.ui.adapter.NewsListAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

public final class NewsListAdapterFactory implements Factory<NewsListAdapter> {

    /**
     * Source of the list handed to each new adapter; it is queried once per get.
     */
    private final Provider<List<NewsInfo>> provider;

    public NewsListAdapterFactory(Provider<List<NewsInfo>> provider) {
        this.provider = provider;
    }

    @Override
    public NewsListAdapter get() {
        return provideNewsListAdapter(provider.get());
    }

    public static NewsListAdapterFactory create(Provider<List<NewsInfo>> provider) {
        return new NewsListAdapterFactory(provider);
    }

    /**
     * Also callable without a factory when the list is already at hand; checkNotNull turns a null
     * module result into a NullPointerException.
     */
    public static NewsListAdapter provideNewsListAdapter(List<NewsInfo> list) {
        return Preconditions.checkNotNull(NewsListModule.provideNewsListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
    }
}
