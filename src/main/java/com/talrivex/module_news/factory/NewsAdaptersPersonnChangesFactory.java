/*
 * Builds a PersonnChangesNewsAdapter for injection: get fetches a NewsInfo list from the held
 * provider and passes it to the static builder, which delegates to NewsAdaptersModule.
 */
package com.talrivex.module_news.factory;

import com.talrivex.module_news.mvp.ui.adapter.PersonnChangesNewsAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

public final class NewsAdaptersPersonnChangesFactory implements Factory<PersonnChangesNewsAdapter> {
    private final Provider<List<NewsInfo>> provider;

    public NewsAdaptersPersonnChangesFactory(Provider<List<NewsInfo>> provider) {
        this.provider = provider;
    }

    @Override
    public PersonnChangesNewsAdapter get() {
        // provider.get runs on every call, so each adapter is built around whatever list the
        // provider returns then.
        return providePersonnChangesAdapter(provider.get());
    }

    public static NewsAdaptersPersonnChangesFactory create(Provider<List<NewsInfo>> provider) {
        return new NewsAdaptersPersonnChangesFactory(provider);
    }

    public static PersonnChangesNewsAdapter providePersonnChangesAdapter(List<NewsInfo> list) {
        // A null from the module raises NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(NewsAdaptersModule.providePersonnChangesAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
    }
}
