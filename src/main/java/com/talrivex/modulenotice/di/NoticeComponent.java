/*
 * Declares the injection contract for SendSmsPhoneActivity, with a chaining builder that takes the
 * AppComponent and a FileCirculatedListView through module() before build() returns the component.
 */
package com.talrivex.modulenotice.di;

import com.talrivex.modulenotice.contract.FileCirculatedListView;
import com.talrivex.modulenotice.mvp.ui.activity.SendSmsPhoneActivity;

public interface NoticeComponent {
    void inject(SendSmsPhoneActivity sendSmsPhoneActivity);

    interface Builder {
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder module(FileCirculatedListView module);

        NoticeComponent build();
    }
}
