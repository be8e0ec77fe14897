/*
 * Supplies NewsListBackupModule's NewsInfo list for injection, with getInstance returning one
 * factory shared across callers.
 */
package com.talrivex.module_news.factory;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

public final class NewsListBackupFactory implements Factory<List<NewsInfo>> {
    @Override
    public List<NewsInfo> get() {
        return provideNewsList();
    }

    public static NewsListBackupFactory getInstance() {
        return NewsListBackupFactoryHolder.INSTANCE;
    }

    /**
     * The module returns a new empty ArrayList each time; checkNotNull throws NullPointerException
     * if that result were null.
     */
    public static List<NewsInfo> provideNewsList() {
        return Preconditions.checkNotNull(NewsListBackupModule.provideNewsList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Loaded on first getInstance, creating INSTANCE once.
     */
    private static final class NewsListBackupFactoryHolder {
        private static final NewsListBackupFactory INSTANCE = new NewsListBackupFactory();
    }
}
