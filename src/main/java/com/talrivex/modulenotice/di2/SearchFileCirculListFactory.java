/*
 * Supplies a new empty FileCirculated list from SearchFileCirculModule on every get(), through one
 * shared factory instance; checkNotNull turns a null list into a NullPointerException.
 */
package com.talrivex.modulenotice.di2;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;

public final class SearchFileCirculListFactory implements Factory<List<FileCirculated>> {
    /**
     * The JVM initializes this holder, and so INSTANCE, only on the first getInstance call.
     */
    private static final class InstanceHolder {
        private static final SearchFileCirculListFactory INSTANCE = new SearchFileCirculListFactory();
    }

    public static SearchFileCirculListFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static List<FileCirculated> provideList() {
        return Preconditions.checkNotNull(SearchFileCirculModule.createList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public List<FileCirculated> get() {
        return provideList();
    }
}
