/*
 * Declares an injector for UseCarDetailActivityActivity.
 */
package com.talrivex.moduleattendance.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.contract.RecordDetailView;
import com.talrivex.moduleattendance.mvp.ui.activity.UseCarDetailActivityActivity;

/**
 * @description 注入器接口
 */
public interface UseCarDetailComponent {
    void inject(UseCarDetailActivityActivity activity);

    interface Builder {
        /**
         * build needs both the AppComponent and a RecordDetailView to have been supplied.
         */
        Builder appComponent(AppComponent appComponent);
        Builder recordDetailModule(RecordDetailView module);
        UseCarDetailComponent build();
    }
}
