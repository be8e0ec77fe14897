/*
 * Supplies SearchAdaptersModule's NewsInfo list for injection, with getInstance returning one
 * shared factory.
 */
package com.talrivex.module_news.factory;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

public final class SearchNewsListFactory implements Factory<List<NewsInfo>> {
    @Override
    public List<NewsInfo> get() {
        return provideNewsList();
    }

    public static SearchNewsListFactory getInstance() {
        return SearchNewsListFactoryHolder.INSTANCE;
    }

    /**
     * A new empty ArrayList per call, so separate gets never share a list; a null result would
     * throw NullPointerException.
     */
    public static List<NewsInfo> provideNewsList() {
        return Preconditions.checkNotNull(SearchAdaptersModule.provideNewsList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Initialized by the JVM on first getInstance, creating INSTANCE exactly once.
     */
    private static final class SearchNewsListFactoryHolder {
        private static final SearchNewsListFactory INSTANCE = new SearchNewsListFactory();
    }
}
