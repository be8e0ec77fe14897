/*
 * Builds an empty mutable ArrayList of VechicleInfoBean and a VehiclleListAdapter over a supplied
 * list. Both methods are static, create new objects on each call and keep no reference.
 */
package com.talrivex.moduleattendance.di.provider;

import com.talrivex.moduleattendance.mvp.ui.adapter.VehiclleListAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.attendance.bean.VechicleInfoBean;

/**
 * Present the vehicle list
 */
public abstract class VehicleListModule {
    static List<VechicleInfoBean> provideVehicleList() {
        return new ArrayList<>();
    }

    static VehiclleListAdapter provideVehicleListAdapter(List<VechicleInfoBean> list) {
        return new VehiclleListAdapter(list);
    }
}
