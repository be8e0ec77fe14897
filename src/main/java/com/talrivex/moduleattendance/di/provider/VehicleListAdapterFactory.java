/*
 * Supplies VehiclleListAdapter objects to Dagger. get() takes a VechicleInfoBean list from the
 * provider and VehicleListModule builds the adapter; a null result becomes NullPointerException.
 */
package com.talrivex.moduleattendance.di.provider;

import com.talrivex.moduleattendance.mvp.ui.adapter.VehiclleListAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.attendance.bean.VechicleInfoBean;

public final class VehicleListAdapterFactory implements Factory<VehiclleListAdapter> {
  private final Provider<List<VechicleInfoBean>> vehicleListProvider;

  public VehicleListAdapterFactory(Provider<List<VechicleInfoBean>> vehicleListProvider) {
    this.vehicleListProvider = vehicleListProvider;
  }

  @Override
  public VehiclleListAdapter get() {
    // A list is requested on every call; with VehicleInfoListFactory behind it, each adapter
    // starts with its own empty ArrayList, and no adapter is cached.
    return provideVehicleListAdapter(vehicleListProvider.get());
  }

  public static VehicleListAdapterFactory create(
      Provider<List<VechicleInfoBean>> vehicleListProvider) {
    return new VehicleListAdapterFactory(vehicleListProvider);
  }

  public static VehiclleListAdapter provideVehicleListAdapter(List<VechicleInfoBean> list) {
    return Preconditions.checkNotNull(VehicleListModule.provideVehicleListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
