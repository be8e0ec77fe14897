/*
 * Declares an injector for QingjiaListSubFragment, whose Builder takes the app component and a
 * VehicleStateView before build.
 */
package com.talrivex.moduleattendance.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.contract.VehicleStateView;
import com.talrivex.moduleattendance.mvp.ui.fragment.QingjiaListSubFragment;

/**
 * Component of a list of leave or vehicle records.
 */
public interface AttendanceComponent6 {
    void inject(QingjiaListSubFragment fragment);

    /**
     * Setters return the builder for chaining; build yields the injector.
     */
    interface Builder {
        AttendanceComponent6.Builder appComponent(AppComponent appComponent);

        AttendanceComponent6.Builder view(VehicleStateView view);

        AttendanceComponent6 build();
    }
}
