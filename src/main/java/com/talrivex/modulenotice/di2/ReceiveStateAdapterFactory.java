/*
 * Builds a ReceiveStuateAdapter over a list of SmsNetInfo: get() draws the list from the stored
 * provider and passes it to ReceiveStateModule.createAdapter, throwing NullPointerException with
 * the given message if the adapter is null.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.mvp.ui.adapter.ReceiveStuateAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;

public final class ReceiveStateAdapterFactory implements Factory<ReceiveStuateAdapter> {
    /**
     * Invoked on every get(); with ReceiveStateListFactory as the source, each adapter gets a
     * separate new list.
     */
    private final Provider<List<SmsNetInfo>> provider;

    public ReceiveStateAdapterFactory(Provider<List<SmsNetInfo>> provider) {
        this.provider = provider;
    }

    public static ReceiveStateAdapterFactory create(Provider<List<SmsNetInfo>> provider){
        return new ReceiveStateAdapterFactory(provider);
    }

    public static ReceiveStuateAdapter provideAdapter(List<SmsNetInfo> list){
        return Preconditions.checkNotNull(ReceiveStateModule.createAdapter(list),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ReceiveStuateAdapter get() {
        return provideAdapter(provider.get());
    }
}
