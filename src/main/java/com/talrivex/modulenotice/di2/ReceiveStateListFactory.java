/*
 * Provides a new empty SmsNetInfo list from ReceiveStateModule on each get(), through one shared
 * factory instance created lazily by the nested holder class; a null list would fail checkNotNull.
 */
package com.talrivex.modulenotice.di2;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;

public final class ReceiveStateListFactory implements Factory<List<SmsNetInfo>> {
    private static final class InstanceHolder {
        private static final ReceiveStateListFactory INSTANCE = new ReceiveStateListFactory();
    }

    public static ReceiveStateListFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Callable without an instance, and gives the same result as get().
     */
    public static List<SmsNetInfo> provideList() {
        return Preconditions.checkNotNull(ReceiveStateModule.createList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public List<SmsNetInfo> get() {
        return provideList();
    }
}
