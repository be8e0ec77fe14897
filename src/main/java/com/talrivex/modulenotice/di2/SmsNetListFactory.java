/*
 * Singleton factory returning a new, empty SmsNetInfo list from SmsNetModule on each get, checked
 * for null.
 */
package com.talrivex.modulenotice.di2;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;

public final class SmsNetListFactory implements Factory<List<SmsNetInfo>> {
  public static SmsNetListFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static List<SmsNetInfo> provideSmsNetList() {
    return Preconditions.checkNotNull(SmsNetModule.provideSmsNetList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<SmsNetInfo> get() {
    return provideSmsNetList();
  }

  /**
   * Holder idiom: INSTANCE is created once, lazily and thread-safely, when getInstance first runs.
   */
  private static final class InstanceHolder {
    private static final SmsNetListFactory INSTANCE = new SmsNetListFactory();
  }
}
