/*
 * Declares an injector for ZhiBanBiaoActivity.
 */
package com.talrivex.moduleattendance.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.contract.ShiftRecordView;
import com.talrivex.moduleattendance.mvp.ui.activity.ZhiBanBiaoActivity;

/**
 * @description 注入器接口
 */
public interface ZhiBanBiaoComponent {
    void inject(ZhiBanBiaoActivity activity);

    /**
     * build needs the AppComponent and a ShiftRecordView supplied beforehand.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);
        Builder zhiBanBiaoModule(ShiftRecordView module);
        ZhiBanBiaoComponent build();
    }
}
