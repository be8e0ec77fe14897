/*
 * Injection contract for XiaJiTongXunLuActivityActivity: the Builder accepts a TongXunLuView plus
 * an AppComponent, and build returns the component whose inject takes that activity.
 */
package com.talrivex.moduleattendance.mvp.ui.activity.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.mvp.ui.activity.XiaJiTongXunLuActivityActivity;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.TongXunLuView;

public interface XiaJiTongXunLuComponent {
    void inject(XiaJiTongXunLuActivityActivity activity);

    interface Builder {

        XiaJiTongXunLuComponent.Builder view(TongXunLuView view);

        XiaJiTongXunLuComponent.Builder appComponent(AppComponent appComponent);

        XiaJiTongXunLuComponent build();
    }
}
