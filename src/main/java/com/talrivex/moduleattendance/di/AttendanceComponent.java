/*
 * Declares an injector for ApplyUseCarActivity, obtained by giving its Builder the app component
 * and a CarView, then calling build.
 */
package com.talrivex.moduleattendance.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.contract.CarView;
import com.talrivex.moduleattendance.mvp.ui.activity.ApplyUseCarActivity;

/**
 * Component of the vehicle request (ApplyUseCarActivity).
 */
public interface AttendanceComponent {
    void inject(ApplyUseCarActivity activity);

    /**
     * Both setters return the builder, so calls can be chained.
     */
    interface Builder {
        AttendanceComponent.Builder appComponent(AppComponent appComponent);

        AttendanceComponent.Builder view(CarView view);

        AttendanceComponent build();
    }
}
