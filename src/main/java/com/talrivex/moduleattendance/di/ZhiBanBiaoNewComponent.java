/*
 * Declares the injection contract for ZhiBanBiaoNewActivity: a Builder receives a ScheduleListView
 * through module(...) and an AppComponent, and build() returns the component whose inject(...)
 * sets up the activity.
 */
package com.talrivex.moduleattendance.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.contract.ScheduleListView;
import com.talrivex.moduleattendance.mvp.ui.activity.ZhiBanBiaoNewActivity;

public interface ZhiBanBiaoNewComponent {
    void inject(ZhiBanBiaoNewActivity zhibanBiaoActivity);

    interface Builder {

        ZhiBanBiaoNewComponent.Builder module(ScheduleListView view);

        ZhiBanBiaoNewComponent.Builder appComponent(AppComponent component);

        ZhiBanBiaoNewComponent build();
    }
}
