/*
 * Supplies NewsListModule's NewsInfo list for injection through a single factory instance created
 * lazily by the holder class.
 */
package com.talrivex.module_news.factory;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

public final class NewsListFactory implements Factory<List<NewsInfo>> {
    @Override
    public List<NewsInfo> get() {
        return provideNewsList();
    }

    public static NewsListFactory getInstance() {
        return NewsListFactoryHolder.INSTANCE;
    }

    /**
     * A new empty list per call, so two gets never share one; a null result would throw
     * NullPointerException.
     */
    public static List<NewsInfo> provideNewsList() {
        return Preconditions.checkNotNull(NewsListModule.provideNewsList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private static final class NewsListFactoryHolder {
        private static final NewsListFactory INSTANCE = new NewsListFactory();
    }
}
