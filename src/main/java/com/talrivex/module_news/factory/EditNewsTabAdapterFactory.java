/*
 * Builds an EditNewsTabAdapter for the injection framework: get asks the held provider for a tab
 * list and hands it to the static builder, which delegates to EditNewsTabModule.
 */
package com.talrivex.module_news.factory;

import com.talrivex.module_news.mvp.ui.adapter.EditNewsTabAdapter;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditNewsTabAdapterFactory implements Factory<EditNewsTabAdapter> {

    private final Provider<List<Map<String, String>>> provider;

    public EditNewsTabAdapterFactory(Provider<List<Map<String, String>>> provider) {
        this.provider = provider;
    }

    @Override
    public EditNewsTabAdapter get() {
        return provideEditNewsTabAdapter(provider.get());
    }

    public static EditNewsTabAdapterFactory create(Provider<List<Map<String, String>>> provider) {
        return new EditNewsTabAdapterFactory(provider);
    }

    public static EditNewsTabAdapter provideEditNewsTabAdapter(List<Map<String, String>> list) {
        // checkNotNull throws NullPointerException with this message if the module returns null,
        // so callers of get never receive null.
        return Preconditions.checkNotNull(EditNewsTabModule.provideEditNewsTabAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
    }
}
