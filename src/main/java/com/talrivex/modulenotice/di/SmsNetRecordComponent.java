/*
 * Declares the injection contract for SmsNetRecordActivity. SmsNetRecordComponentImpl implements
 * it, and its builder requires an AppComponent and a NoticeEmptyView.
 */
package com.talrivex.modulenotice.di;

import com.talrivex.modulenotice.contract.NoticeEmptyView;
import com.talrivex.modulenotice.mvp.ui.activity.SmsNetRecordActivity;

public interface SmsNetRecordComponent {
    void inject(SmsNetRecordActivity activity);

    interface Builder {
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder view(NoticeEmptyView view);

        SmsNetRecordComponent build();
    }
}
