/*
 * Builds a GwdbListAdapter on each get() from a list of Object taken from the injected provider,
 * via GwdbModule.createAdapter; a null adapter raises NullPointerException.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.mvp.ui.adapter.GwdbListAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GwdbListAdapterFactory implements Factory<GwdbListAdapter> {
    private final Provider<List<Object>> provider;

    public GwdbListAdapterFactory(Provider<List<Object>> provider) {
        this.provider = provider;
    }

    public static GwdbListAdapterFactory create(Provider<List<Object>> provider) {
        return new GwdbListAdapterFactory(provider);
    }

    public static GwdbListAdapter provideAdapter(List<Object> list) {
        return Preconditions.checkNotNull(GwdbModule.createAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GwdbListAdapter get() {
        // The provider is called anew each time; GwdbObjectListFactory, for one, yields a new
        // empty list per call.
        return provideAdapter(this.provider.get());
    }
}
