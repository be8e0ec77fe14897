/*
 * Declares injection for this screen: a builder takes the AppComponent and, through the setter
 * named module, a MonthPlayCardView, and build yields a component whose inject fills the activity.
 */
package com.talrivex.moduleattendance.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.contract.MonthPlayCardView;
import com.talrivex.moduleattendance.mvp.ui.activity.MonthViewActivity;

/**
 * Component of the monthly punch records screen.
 */
public interface MonthViewComponent {
    void inject(MonthViewActivity activity);

    interface Builder {
        MonthViewComponent.Builder appComponent(AppComponent appComponent);

        MonthViewComponent.Builder module(MonthPlayCardView module);

        MonthViewComponent build();
    }
}
