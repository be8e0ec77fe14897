/*
 * Declares the injection contract for ZhiBanBiaoEditActivity: a Builder takes a ZhiBanListView
 * through module(...) and an AppComponent, and build() yields a component whose inject(...) fills
 * the activity.
 */
package com.talrivex.moduleattendance.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.contract.ZhiBanListView;
import com.talrivex.moduleattendance.mvp.ui.activity.ZhiBanBiaoEditActivity;

public interface ZhiBanBiaoEditComponent {
    void inject(ZhiBanBiaoEditActivity editActivity);


    interface Builder {

        ZhiBanBiaoEditComponent.Builder module(ZhiBanListView view);

        ZhiBanBiaoEditComponent.Builder appComponent(AppComponent component);

        ZhiBanBiaoEditComponent build();
    }
}
