/*
 * Injection contract for GengDuoZhiBanBiaoActivityActivity: its Builder takes a
 * ZhiBanBiaoTongXunLuView and an AppComponent, and build yields a component whose inject receives
 * that activity.
 */
package com.talrivex.moduleattendance.mvp.ui.activity.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.mvp.ui.activity.GengDuoZhiBanBiaoActivityActivity;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.ZhiBanBiaoTongXunLuView;

public interface GengDuoZhiBanBiaoComponent {
    void inject(GengDuoZhiBanBiaoActivityActivity activity);

    interface Builder {

        GengDuoZhiBanBiaoComponent.Builder view(ZhiBanBiaoTongXunLuView view);

        GengDuoZhiBanBiaoComponent.Builder appComponent(AppComponent appComponent);

        GengDuoZhiBanBiaoComponent build();
    }
}
