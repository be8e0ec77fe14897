/*
 * Hands out a new empty Notice list from NoticeModule on every get(), through a single factory
 * instance that the nested holder class creates lazily on the first getInstance call.
 */
package com.talrivex.modulenotice.di2;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;

public final class NoticeListFactory implements Factory<List<Notice>> {
    private static final class InstanceHolder {
        private static final NoticeListFactory INSTANCE = new NoticeListFactory();
    }

    public static NoticeListFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Static, so callers need no instance; checkNotNull throws if NoticeModule returns null.
     */
    public static List<Notice> provideList() {
        return Preconditions.checkNotNull(NoticeModule.createList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public List<Notice> get() {
        return provideList();
    }
}
