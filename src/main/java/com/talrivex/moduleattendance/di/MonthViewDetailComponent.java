/*
 * Declares injection for this screen: the builder receives the AppComponent and, via its module
 * setter, a ZhiBanView, and the built component's inject fills in MonthViewDetailActivity.
 */
package com.talrivex.moduleattendance.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.contract.ZhiBanView;
import com.talrivex.moduleattendance.mvp.ui.activity.MonthViewDetailActivity;

/**
 * Component of the punch records of one day of the month.
 */
public interface MonthViewDetailComponent {
    void inject(MonthViewDetailActivity activity);

    interface Builder {
        MonthViewDetailComponent.Builder appComponent(AppComponent appComponent);

        MonthViewDetailComponent.Builder module(ZhiBanView module);

        MonthViewDetailComponent build();
    }
}
