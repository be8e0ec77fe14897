/*
 * Supplies a ReceiveSmsNetAdapter over an SmsNetInfo list from the injected provider. Both get and
 * the static method go through SmsNetModule and reject a null result.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.mvp.ui.adapter.ReceiveSmsNetAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;

public final class SmsNetAdapterFactory implements Factory<ReceiveSmsNetAdapter> {
  private final Provider<List<SmsNetInfo>> listProvider;

  public SmsNetAdapterFactory(Provider<List<SmsNetInfo>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public ReceiveSmsNetAdapter get() {
    // Calls listProvider every time; the adapter shares its list with others only if that provider
    // is cached.
    return provideSmsNetAdapter(listProvider.get());
  }

  public static SmsNetAdapterFactory create(Provider<List<SmsNetInfo>> listProvider) {
    return new SmsNetAdapterFactory(listProvider);
  }

  public static ReceiveSmsNetAdapter provideSmsNetAdapter(List<SmsNetInfo> list) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(SmsNetModule.provideSmsNetAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
