/*
 * Returns a new empty SmsNetInfo list from SendSmsNetModule on each get(), through one shared
 * factory instance that the nested holder creates on the first getInstance call; null is rejected
 * by checkNotNull.
 */
package com.talrivex.modulenotice.di2;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;

public final class SendSmsNetListFactory implements Factory<List<SmsNetInfo>> {
    private static final class InstanceHolder {
        private static final SendSmsNetListFactory INSTANCE = new SendSmsNetListFactory();
    }

    public static SendSmsNetListFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Same list source as get(), usable without an instance.
     */
    public static List<SmsNetInfo> provideList() {
        return Preconditions.checkNotNull(SendSmsNetModule.createList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public List<SmsNetInfo> get() {
        return provideList();
    }
}
