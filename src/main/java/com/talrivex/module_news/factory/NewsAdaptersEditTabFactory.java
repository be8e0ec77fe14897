/*
 * Builds an EditNewsTabAdapter for injection from NewsAdaptersModule: each get fetches a tab list
 * from the held provider and passes it to the static builder.
 */
package com.talrivex.module_news.factory;

import com.talrivex.module_news.mvp.ui.adapter.EditNewsTabAdapter;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsAdaptersEditTabFactory implements Factory<EditNewsTabAdapter> {
    private final Provider<List<Map<String, String>>> provider;

    public NewsAdaptersEditTabFactory(Provider<List<Map<String, String>>> provider) {
        this.provider = provider;
    }

    @Override
    public EditNewsTabAdapter get() {
        // The provider is asked again on every get, so whether adapters share a list depends on
        // what that provider returns.
        return provideEditNewsTabAdapter(provider.get());
    }

    public static NewsAdaptersEditTabFactory create(Provider<List<Map<String, String>>> provider) {
        return new NewsAdaptersEditTabFactory(provider);
    }

    public static EditNewsTabAdapter provideEditNewsTabAdapter(List<Map<String, String>> list) {
        // A null module result throws NullPointerException with this message.
        return Preconditions.checkNotNull(NewsAdaptersModule.provideEditNewsTabAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
    }
}
