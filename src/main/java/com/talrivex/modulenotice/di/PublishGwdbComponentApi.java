/*
 * Declares how PublishGwdbActivity is injected, with a chaining builder that takes the
 * AppComponent and a NoticeFileView before build() returns the component.
 */
package com.talrivex.modulenotice.di;

import com.talrivex.modulenotice.contract.NoticeFileView;
import com.talrivex.modulenotice.mvp.ui.activity.PublishGwdbActivity;

public interface PublishGwdbComponentApi {
    void inject(PublishGwdbActivity activity);

    interface Builder {
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder module(NoticeFileView module);

        PublishGwdbComponentApi build();
    }
}
