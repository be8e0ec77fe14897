/*
 * Supplies a NewsInfo list from NewsAdaptersModule for injection; getInstance hands out one shared
 * factory, while each get returns a new empty list.
 */
package com.talrivex.module_news.factory;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

public final class NewsAdaptersListFactory implements Factory<List<NewsInfo>> {
    @Override
    public List<NewsInfo> get() {
        return provideNewsList();
    }

    public static NewsAdaptersListFactory getInstance() {
        return NewsAdaptersListFactoryHolder.INSTANCE;
    }

    public static List<NewsInfo> provideNewsList() {
        return Preconditions.checkNotNull(NewsAdaptersModule.provideNewsList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The JVM initializes this holder only on first getInstance, so INSTANCE is built lazily and
     * once.
     */
    private static final class NewsAdaptersListFactoryHolder {
        private static final NewsAdaptersListFactory INSTANCE = new NewsAdaptersListFactory();
    }
}
