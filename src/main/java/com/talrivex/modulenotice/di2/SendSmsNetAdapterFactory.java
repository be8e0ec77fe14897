/*
 * Builds a SendSmsNetAdapter on each get() from the SmsNetInfo list the injected provider returns,
 * delegating to SendSmsNetModule.createAdapter and throwing NullPointerException if that yields
 * null.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.mvp.ui.adapter.SendSmsNetAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;

public final class SendSmsNetAdapterFactory implements Factory<SendSmsNetAdapter> {
    /**
     * Asked for a list on every get(); with SendSmsNetListFactory as the source, each adapter
     * wraps a separate new list.
     */
    private final Provider<List<SmsNetInfo>> provider;

    public SendSmsNetAdapterFactory(Provider<List<SmsNetInfo>> provider) {
        this.provider = provider;
    }

    public static SendSmsNetAdapterFactory create(Provider<List<SmsNetInfo>> provider) {
        return new SendSmsNetAdapterFactory(provider);
    }

    public static SendSmsNetAdapter provideAdapter(List<SmsNetInfo> list) {
        return Preconditions.checkNotNull(SendSmsNetModule.createAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SendSmsNetAdapter get() {
        return provideAdapter(this.provider.get());
    }
}
