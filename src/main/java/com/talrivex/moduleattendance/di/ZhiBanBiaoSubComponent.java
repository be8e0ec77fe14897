/*
 * Declares how a ZhiBanBiaoSubFragment is injected: the Builder takes a WorkDayView via
 * module(...) and an AppComponent, then build() returns the injecting component.
 */
package com.talrivex.moduleattendance.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.contract.WorkDayView;
import com.talrivex.moduleattendance.mvp.ui.fragment.ZhiBanBiaoSubFragment;

public interface ZhiBanBiaoSubComponent {
    void inject(ZhiBanBiaoSubFragment fragment);


    interface Builder {

        Builder module(WorkDayView view);

        Builder appComponent(AppComponent component);

        ZhiBanBiaoSubComponent build();
    }
}
