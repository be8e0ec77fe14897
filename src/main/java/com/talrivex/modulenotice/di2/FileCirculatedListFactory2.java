/*
 * Supplies a list of FileCirculated items through one shared factory instance; each get() goes
 * through provideList, which asks FileCirculatedModule2 for a list and throws NullPointerException
 * if it is null.
 */
package com.talrivex.modulenotice.di2;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;

public final class FileCirculatedListFactory2 implements Factory<List<FileCirculated>> {
    private static final class InstanceHolder {
        private static final FileCirculatedListFactory2 INSTANCE = new FileCirculatedListFactory2();
    }

    public static FileCirculatedListFactory2 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Each call yields a new empty ArrayList, so no two callers share a list.
     */
    public static List<FileCirculated> provideList() {
        return Preconditions.checkNotNull(FileCirculatedModule2.createList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public List<FileCirculated> get() {
        return provideList();
    }
}
