/*
 * Declares how SmsNetSendDetailActivity is injected. Its builder takes a NoticeListView and an
 * AppComponent before build() returns the component.
 */
package com.talrivex.modulenotice.di;

import com.talrivex.modulenotice.contract.NoticeListView;
import com.talrivex.modulenotice.mvp.ui.activity.SmsNetSendDetailActivity;

public interface SmsNetSendDetailComponent {
    void inject(SmsNetSendDetailActivity smsNetSendDetailActivity);

    interface Builder {
        Builder view(NoticeListView view);

        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        SmsNetSendDetailComponent build();
    }
}
