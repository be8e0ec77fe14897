/*
 * Declares the car-selection component. inject fills SelectUserCarActivity, and Builder requires
 * an AppComponent and a VehicleListView.
 */
package com.talrivex.moduleattendance.di.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.contract.VehicleListView;
import com.talrivex.moduleattendance.mvp.ui.activity.SelectUserCarActivity;

/**
 * Component of choosing a car (SelectUserCarActivity).
 */
public interface SelectUserCarComponent {
    void inject(SelectUserCarActivity activity);

    interface Builder {
        SelectUserCarComponent.Builder appComponent(AppComponent appComponent);

        /**
         * The shown builder rejects null here, and its build() throws if this setter was skipped.
         */
        SelectUserCarComponent.Builder view(VehicleListView view);

        SelectUserCarComponent build();
    }
}
