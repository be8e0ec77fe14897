/*
 * Supplies a new empty VechicleInfoBean list from VehicleListModule on each get(). Being
 * stateless, the factory is shared as a single instance.
 */
package com.talrivex.moduleattendance.di.provider;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.attendance.bean.VechicleInfoBean;

public final class VehicleInfoListFactory implements Factory<List<VechicleInfoBean>> {
  @Override
  public List<VechicleInfoBean> get() {
    return provideVehicleInfoList();
  }

  public static VehicleInfoListFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static List<VechicleInfoBean> provideVehicleInfoList() {
    // Throws NullPointerException with this message if the module returns null, so a non-null list
    // always reaches the caller.
    return Preconditions.checkNotNull(VehicleListModule.provideVehicleList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final VehicleInfoListFactory INSTANCE = new VehicleInfoListFactory();
  }
}
