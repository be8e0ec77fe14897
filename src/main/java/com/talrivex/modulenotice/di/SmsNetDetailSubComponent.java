/*
 * Declares how SmsNetDetailSubFragment is injected, with a chaining builder that takes the
 * AppComponent and a NoticeFileListView via module() before build() returns the component.
 */
package com.talrivex.modulenotice.di;

import com.talrivex.modulenotice.contract.NoticeFileListView;
import com.talrivex.modulenotice.mvp.ui.fragment.SmsNetDetailSubFragment;

public interface SmsNetDetailSubComponent {
    void inject(SmsNetDetailSubFragment smsNetDetailSubFragment);

    interface Builder {
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder module(NoticeFileListView module);

        SmsNetDetailSubComponent build();
    }
}
