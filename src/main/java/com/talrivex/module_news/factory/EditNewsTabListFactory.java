/*
 * Supplies EditNewsTabModule's tab list for injection through one shared factory instance.
 */
package com.talrivex.module_news.factory;

import java.util.List;
import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditNewsTabListFactory implements Factory<List<Map<String, String>>> {
    @Override
    public List<Map<String, String>> get() {
        return provideTabList();
    }

    public static EditNewsTabListFactory getInstance() {
        return EditNewsTabListFactoryHolder.INSTANCE;
    }

    /**
     * The module builds a new ArrayList per call, so every get yields a separate empty list even
     * though the factory is shared.
     */
    public static List<Map<String, String>> provideTabList() {
        return Preconditions.checkNotNull(EditNewsTabModule.provideTabList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The JVM initializes this holder on the first getInstance call, creating INSTANCE lazily and
     * once.
     */
    private static final class EditNewsTabListFactoryHolder {
        private static final EditNewsTabListFactory INSTANCE = new EditNewsTabListFactory();
    }
}
