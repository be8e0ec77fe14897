/*
 * Creates a NoticeListAdapter each time get() runs, taking the Notice list from the injected
 * provider and wrapping it through NoticeModule.createAdapter, with a null result rejected by
 * checkNotNull.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.mvp.ui.adapter.NoticeListAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;

public final class NoticeListAdapterFactory implements Factory<NoticeListAdapter> {
    /**
     * Supplies the adapter's backing list; paired with NoticeListFactory, each get() builds an
     * adapter over a new empty list rather than a shared one.
     */
    private final Provider<List<Notice>> provider;

    public NoticeListAdapterFactory(Provider<List<Notice>> provider) {
        this.provider = provider;
    }

    public static NoticeListAdapterFactory create(Provider<List<Notice>> provider) {
        return new NoticeListAdapterFactory(provider);
    }

    public static NoticeListAdapter provideAdapter(List<Notice> list) {
        return Preconditions.checkNotNull(NoticeModule.createAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NoticeListAdapter get() {
        return provideAdapter(this.provider.get());
    }
}
