/*
 * Singleton factory returning a new, empty FileCirculated list from FileCirculatedModule on each
 * get, with a null check on the result.
 */
package com.talrivex.modulenotice.di2;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;

public final class FileCirculatedListFactory implements Factory<List<FileCirculated>> {
    public static FileCirculatedListFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Not cached: two calls return two distinct lists, so any sharing must come from a caching
     * wrapper such as DoubleCheck.
     */
    public static List<FileCirculated> provideFileCirculatedList() {
        return Preconditions.checkNotNull(FileCirculatedModule.provideFileCirculatedList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public List<FileCirculated> get() {
        return provideFileCirculatedList();
    }

    /**
     * Holder idiom: INSTANCE is built once, lazily and thread-safely, when getInstance first
     * touches this class.
     */
    private static final class InstanceHolder {
        private static final FileCirculatedListFactory INSTANCE = new FileCirculatedListFactory();
    }
}
