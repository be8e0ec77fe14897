/*
 * Makes a SearchNoticeAdapter on each get(): the Notice list comes from the injected provider and
 * SearchNoticeModule.createAdapter wraps it, with a null adapter rejected by checkNotNull.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.mvp.ui.adapter.SearchNoticeAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;

public final class SearchNoticeAdapterFactory implements Factory<SearchNoticeAdapter> {
    /**
     * Left unresolved until get(); paired with SearchNoticeListFactory, each adapter is backed by
     * its own new empty list.
     */
    private final Provider<List<Notice>> provider;

    public SearchNoticeAdapterFactory(Provider<List<Notice>> provider) {
        this.provider = provider;
    }

    public static SearchNoticeAdapterFactory create(Provider<List<Notice>> provider) {
        return new SearchNoticeAdapterFactory(provider);
    }

    public static SearchNoticeAdapter provideAdapter(List<Notice> list) {
        return Preconditions.checkNotNull(SearchNoticeModule.createAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchNoticeAdapter get() {
        return provideAdapter(this.provider.get());
    }
}
