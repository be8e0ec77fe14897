/*
 * Exposes a List<Object> binding through one lazily created shared factory instance; get()
 * delegates to SwglListModule.provideSwglList and throws NullPointerException if that returns
 * null.
 */
package com.talrivex.modulenotice.di2;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObjectListFactory implements Factory<List<Object>> {
    private static final class InstanceHolder {
        private static final ObjectListFactory INSTANCE = new ObjectListFactory();
    }

    public static ObjectListFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static List<Object> provideList() {
        return Preconditions.checkNotNull(SwglListModule.provideSwglList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * No caching here: each get() asks the module again.
     */
    @Override
    public List<Object> get() {
        return provideList();
    }
}
