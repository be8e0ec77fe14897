/*
 * Declares injection for this screen: a builder takes the AppComponent and a ScanResultView
 * through view(), and the built component's inject fills MyAttendanceDetailActivity;
 * MyAttendanceDetailComponentFactory implements it.
 */
package com.talrivex.moduleattendance.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.contract.ScanResultView;
import com.talrivex.moduleattendance.mvp.ui.activity.MyAttendanceDetailActivity;

/**
 * Component of a day's attendance detail (MyAttendanceDetailActivity).
 */
public interface MyAttendanceDetailComponent {
    void inject(MyAttendanceDetailActivity activity);

    interface Builder {
        MyAttendanceDetailComponent.Builder appComponent(AppComponent appComponent);

        MyAttendanceDetailComponent.Builder view(ScanResultView view);

        MyAttendanceDetailComponent build();
    }
}
