/*
 * Declares the injection contract for PublishNoticeActivity. Its builder collects the AppComponent
 * and a NoticeDetailView, then build() returns a component ready for inject().
 */
package com.talrivex.modulenotice.di;

import com.talrivex.modulenotice.contract.NoticeDetailView;
import com.talrivex.modulenotice.mvp.ui.activity.PublishNoticeActivity;

public interface PublishNoticeComponentApi {
    void inject(PublishNoticeActivity activity);

    interface Builder {
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder view(NoticeDetailView view);

        PublishNoticeComponentApi build();
    }
}
