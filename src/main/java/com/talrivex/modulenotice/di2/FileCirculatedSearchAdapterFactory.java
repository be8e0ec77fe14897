/*
 * Builds a SearchFileCirculAdapter on demand: get() pulls a list from the injected provider and
 * passes it to provideAdapter, which wraps it through FileCirculatedModule2 and rejects a null
 * result.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.mvp.ui.adapter.SearchFileCirculAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;

public final class FileCirculatedSearchAdapterFactory implements Factory<SearchFileCirculAdapter> {
    /**
     * Queried on every get(), so whether successive adapters share one list depends on the
     * provider supplied; with FileCirculatedListFactory2 each adapter receives its own new list.
     */
    private final Provider<List<FileCirculated>> provider;

    public FileCirculatedSearchAdapterFactory(Provider<List<FileCirculated>> provider) {
        this.provider = provider;
    }

    public static FileCirculatedSearchAdapterFactory create(Provider<List<FileCirculated>> provider) {
        return new FileCirculatedSearchAdapterFactory(provider);
    }

    public static SearchFileCirculAdapter provideAdapter(List<FileCirculated> list) {
        return Preconditions.checkNotNull(FileCirculatedModule2.createAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchFileCirculAdapter get() {
        return provideAdapter(this.provider.get());
    }
}
