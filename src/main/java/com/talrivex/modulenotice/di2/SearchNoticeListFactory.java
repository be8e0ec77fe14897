/*
 * Provides a new empty Notice list from SearchNoticeModule on each get(), through a single factory
 * instance created lazily by the holder class; a null list fails checkNotNull.
 */
package com.talrivex.modulenotice.di2;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;

public final class SearchNoticeListFactory implements Factory<List<Notice>> {
    private static final class InstanceHolder {
        private static final SearchNoticeListFactory INSTANCE = new SearchNoticeListFactory();
    }

    public static SearchNoticeListFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Static path to the same list, with no instance needed.
     */
    public static List<Notice> provideList() {
        return Preconditions.checkNotNull(SearchNoticeModule.createList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public List<Notice> get() {
        return provideList();
    }
}
