/*
 * Builds a SearchFileCirculAdapter on each get() from the FileCirculated list the injected
 * provider returns, through SearchFileCirculModule.createAdapter, rejecting a null adapter with
 * NullPointerException.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.mvp.ui.adapter.SearchFileCirculAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;

public final class SearchFileCirculAdapterFactory implements Factory<SearchFileCirculAdapter> {
    /**
     * Called on each get(); when fed by SearchFileCirculListFactory, every adapter wraps its own
     * new empty list, so items added to one adapter's list do not reach another.
     */
    private final Provider<List<FileCirculated>> provider;

    public SearchFileCirculAdapterFactory(Provider<List<FileCirculated>> provider) {
        this.provider = provider;
    }

    public static SearchFileCirculAdapterFactory create(Provider<List<FileCirculated>> provider) {
        return new SearchFileCirculAdapterFactory(provider);
    }

    public static SearchFileCirculAdapter provideAdapter(List<FileCirculated> list) {
        return Preconditions.checkNotNull(SearchFileCirculModule.createAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchFileCirculAdapter get() {
        return provideAdapter(this.provider.get());
    }
}
