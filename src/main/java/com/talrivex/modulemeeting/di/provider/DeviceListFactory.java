/*
 * Supplies the equipment list for injection through one shared factory instance whose get
 * delegates to DeviceModule.provideEquipmentList and checks the result is not null.
 */
package com.talrivex.modulemeeting.di.provider;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;

public final class DeviceListFactory implements Factory<List<MeetingRoomInfo.EquJsonStrBean>> {
  public static DeviceListFactory create() {
    // The holder class creates the single instance on first use, and the JVM initialises it only
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static List<MeetingRoomInfo.EquJsonStrBean> provideEquipmentList() {
    return Preconditions.checkNotNull(DeviceModule.provideEquipmentList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<MeetingRoomInfo.EquJsonStrBean> get() {
    // Each call returns a new empty ArrayList, because DeviceModule builds one per call.
    return provideEquipmentList();
  }

  private static final class InstanceHolder {
    private static final DeviceListFactory INSTANCE = new DeviceListFactory();

    private InstanceHolder() {
    }
  }
}
