/*
 * Declares how CarInfoListFragment is wired: a Builder collects the app-wide AppComponent and a
 * VehicleButtonView, build() returns the component, and inject(fragment) passes the fragment in.
 */
package com.talrivex.moduleattendance.di.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.contract.VehicleButtonView;
import com.talrivex.moduleattendance.mvp.ui.fragment.CarInfoListFragment;

/**
 * Component of the vehicle status board (CarInfoListFragment).
 */
public interface CarInfoListComponent {
    void inject(CarInfoListFragment fragment);

    interface Builder {
        CarInfoListComponent.Builder appComponent(AppComponent appComponent);

        CarInfoListComponent.Builder view(VehicleButtonView view);

        CarInfoListComponent build();
    }
}
