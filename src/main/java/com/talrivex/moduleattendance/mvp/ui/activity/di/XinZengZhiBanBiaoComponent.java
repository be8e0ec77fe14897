/*
 * Injection contract for XinZengZhiBanBiaoActivityActivity, implemented by
 * DaggerXinZengZhiBanBiaoComponent; its Builder needs a ZhiBanBiaoView and an AppComponent before
 * build.
 */
package com.talrivex.moduleattendance.mvp.ui.activity.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.mvp.ui.activity.XinZengZhiBanBiaoActivityActivity;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.ZhiBanBiaoView;

public interface XinZengZhiBanBiaoComponent {
    void inject(XinZengZhiBanBiaoActivityActivity activity);

    interface Builder {

        XinZengZhiBanBiaoComponent.Builder view(ZhiBanBiaoView view);

        XinZengZhiBanBiaoComponent.Builder appComponent(AppComponent appComponent);

        XinZengZhiBanBiaoComponent build();
    }
}
