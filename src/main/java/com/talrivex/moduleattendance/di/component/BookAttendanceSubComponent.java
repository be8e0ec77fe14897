/*
 * Declares how BookAttendanceSubFragment is wired: a Builder collects the app-wide AppComponent
 * and a ScheduleView, build() returns the component, and inject(fragment) hands that fragment to
 * the component.
 */
package com.talrivex.moduleattendance.di.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.contract.ScheduleView;
import com.talrivex.moduleattendance.mvp.ui.fragment.BookAttendanceSubFragment;

/**
 * Component of a unit's attendance page (BookAttendanceSubFragment).
 */
public interface BookAttendanceSubComponent {
    void inject(BookAttendanceSubFragment fragment);

    interface Builder {
        BookAttendanceSubComponent.Builder appComponent(AppComponent appComponent);

        BookAttendanceSubComponent.Builder view(ScheduleView view);

        BookAttendanceSubComponent build();
    }
}
