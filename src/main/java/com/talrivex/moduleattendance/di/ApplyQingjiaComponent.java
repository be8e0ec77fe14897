/*
 * Declares an injector for ApplyQingjiaActivity: its Builder takes the app component and a
 * QingjiaView, and build returns the injector.
 */
package com.talrivex.moduleattendance.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.contract.QingjiaView;
import com.talrivex.moduleattendance.mvp.ui.activity.ApplyQingjiaActivity;

/**
 * Component of the leave request (ApplyQingjiaActivity).
 */
public interface ApplyQingjiaComponent {
    void inject(ApplyQingjiaActivity activity);

    /**
     * AttendanceComponent4 implements it, rejecting null setter arguments and unset values.
     */
    interface Builder {
        ApplyQingjiaComponent.Builder appComponent(AppComponent appComponent);

        ApplyQingjiaComponent.Builder view(QingjiaView view);

        ApplyQingjiaComponent build();
    }
}
