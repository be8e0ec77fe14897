/*
 * Provides a List<Object> for the Gwdb adapter through one lazily created shared factory; each
 * get() returns a new empty ArrayList from GwdbModule, checked against null.
 */
package com.talrivex.modulenotice.di2;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GwdbObjectListFactory implements Factory<List<Object>> {
    /**
     * Created on the first getInstance call, through the JVM's class initialization.
     */
    private static final class InstanceHolder {
        private static final GwdbObjectListFactory INSTANCE = new GwdbObjectListFactory();
    }

    public static GwdbObjectListFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static List<Object> provideList() {
        return Preconditions.checkNotNull(GwdbModule.createList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public List<Object> get() {
        return provideList();
    }
}
