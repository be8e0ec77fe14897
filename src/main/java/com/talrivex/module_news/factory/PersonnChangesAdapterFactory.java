/*
 * Builds a PersonnChangesNewsAdapter from PersonnChangesModule for injection, pulling the NewsInfo
 * list from the held provider on each get and passing it through the static builder.
 */
package com.talrivex.module_news.factory;

import com.talrivex.module_news.mvp.ui.adapter.PersonnChangesNewsAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

public final class PersonnChangesAdapterFactory implements Factory<PersonnChangesNewsAdapter> {

    /**
     * Queried once per get; whether adapters share a list rests on what this provider returns.
     */
    private final Provider<List<NewsInfo>> provider;

    public PersonnChangesAdapterFactory(Provider<List<NewsInfo>> provider) {
        this.provider = provider;
    }

    @Override
    public PersonnChangesNewsAdapter get() {
        return providePersonnChangesAdapter(provider.get());
    }

    public static PersonnChangesAdapterFactory create(Provider<List<NewsInfo>> provider) {
        return new PersonnChangesAdapterFactory(provider);
    }

    public static PersonnChangesNewsAdapter providePersonnChangesAdapter(List<NewsInfo> list) {
        // Rejects a null module result with NullPointerException carrying this message.
        return Preconditions.checkNotNull(PersonnChangesModule.providePersonnChangesAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
    }
}
