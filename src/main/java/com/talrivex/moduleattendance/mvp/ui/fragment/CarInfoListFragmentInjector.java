/*
 * Writes the given adapter straight into CarInfoListFragment's package-private field, which must
 * happen before its initData.
 */
package com.talrivex.moduleattendance.mvp.ui.fragment;

import com.talrivex.moduleattendance.mvp.ui.adapter.VehiclleListAdapter;

public final class CarInfoListFragmentInjector {

    public static void injectAdapter(CarInfoListFragment instance, VehiclleListAdapter adapter) {
        instance.adapter = adapter;
    }

}
