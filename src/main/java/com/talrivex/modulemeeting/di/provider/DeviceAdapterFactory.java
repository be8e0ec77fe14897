/*
 * Supplies a DeviceAdapter for injection: get pulls an equipment-entry list from the held
 * provider, hands it to DeviceModule.provideDeviceAdapter, and rejects a null result.
 */
package com.talrivex.modulemeeting.di.provider;

import com.talrivex.modulemeeting.mvp.ui.adapter.DeviceAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;

public final class DeviceAdapterFactory implements Factory<DeviceAdapter> {
  /**
   * Queried again on every get, so two adapters share one list only if this provider returns the
   * same list each time; DeviceListFactory does not.
   */
  private final Provider<List<MeetingRoomInfo.EquJsonStrBean>> listProvider;

  public DeviceAdapterFactory(Provider<List<MeetingRoomInfo.EquJsonStrBean>> listProvider) {
    this.listProvider = listProvider;
  }

  public static DeviceAdapterFactory create(Provider<List<MeetingRoomInfo.EquJsonStrBean>> listProvider) {
    return new DeviceAdapterFactory(listProvider);
  }

  public static DeviceAdapter provideDeviceAdapter(List<MeetingRoomInfo.EquJsonStrBean> list) {
    // Throws NullPointerException with this message if the module returns null; being static, it
    // can be called without a factory instance.
    return Preconditions.checkNotNull(DeviceModule.provideDeviceAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceAdapter get() {
    return provideDeviceAdapter(this.listProvider.get());
  }
}
