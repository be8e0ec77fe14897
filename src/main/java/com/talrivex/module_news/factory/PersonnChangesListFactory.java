/*
 * Supplies PersonnChangesModule's NewsInfo list for injection; getInstance returns one lazily
 * created factory shared by all callers.
 */
package com.talrivex.module_news.factory;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

public final class PersonnChangesListFactory implements Factory<List<NewsInfo>> {
    @Override
    public List<NewsInfo> get() {
        return provideNewsList();
    }

    public static PersonnChangesListFactory getInstance() {
        return PersonnChangesListFactoryHolder.INSTANCE;
    }

    /**
     * Each call yields a new empty ArrayList, so the shared factory hands out a separate list per
     * get.
     */
    public static List<NewsInfo> provideNewsList() {
        return Preconditions.checkNotNull(PersonnChangesModule.provideNewsList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private static final class PersonnChangesListFactoryHolder {
        private static final PersonnChangesListFactory INSTANCE = new PersonnChangesListFactory();
    }
}
