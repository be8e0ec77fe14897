/*
 * Supplies NewsAdaptersModule's tab list for injection through one lazily created factory
 * instance, rejecting a null result with NullPointerException.
 */
package com.talrivex.module_news.factory;

import java.util.List;
import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsAdaptersEditTabListFactory implements Factory<List<Map<String, String>>> {
    @Override
    public List<Map<String, String>> get() {
        return provideTabList();
    }

    public static NewsAdaptersEditTabListFactory getInstance() {
        return NewsAdaptersEditTabListFactoryHolder.INSTANCE;
    }

    /**
     * Each call reaches the module anew and gets a new empty ArrayList, so no list is shared
     * between gets.
     */
    public static List<Map<String, String>> provideTabList() {
        return Preconditions.checkNotNull(NewsAdaptersModule.provideTabList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private static final class NewsAdaptersEditTabListFactoryHolder {
        private static final NewsAdaptersEditTabListFactory INSTANCE = new NewsAdaptersEditTabListFactory();
    }
}
