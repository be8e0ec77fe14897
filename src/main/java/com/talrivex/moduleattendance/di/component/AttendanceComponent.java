/*
 * Declares how MyAttendanceFragment is wired: a Builder takes the AppComponent and a
 * CarRecordView, build() returns the component, and inject(fragment) hands the fragment to it.
 */
package com.talrivex.moduleattendance.di.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.contract.CarRecordView;
import com.talrivex.moduleattendance.mvp.ui.fragment.MyAttendanceFragment;

/**
 * Component of my attendance list (MyAttendanceFragment).
 */
public interface AttendanceComponent {
    void inject(MyAttendanceFragment fragment);

    interface Builder {
        AttendanceComponent.Builder appComponent(AppComponent appComponent);

        AttendanceComponent.Builder view(CarRecordView view);

        AttendanceComponent build();
    }
}
