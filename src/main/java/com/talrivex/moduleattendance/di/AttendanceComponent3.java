/*
 * Declares an injector for AttendanceActivity, made by a Builder fed the app component and a
 * QingjiaListView.
 */
package com.talrivex.moduleattendance.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.contract.QingjiaListView;
import com.talrivex.moduleattendance.mvp.ui.activity.AttendanceActivity;

/**
 * Component of my attendance (AttendanceActivity).
 */
public interface AttendanceComponent3 {
    void inject(AttendanceActivity activity);

    /**
     * Setters return the builder for chaining; build yields the injector.
     */
    interface Builder {
        AttendanceComponent3.Builder appComponent(AppComponent appComponent);

        AttendanceComponent3.Builder view(QingjiaListView view);

        AttendanceComponent3 build();
    }
}
