/*
 * Declares a component for SendErrorInfoActivity that is built from an AppComponent and a
 * UserErrorView through its Builder before inject is called.
 */
package com.talrivex.modulecontacts.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulecontacts.contract.UserErrorView;
import com.talrivex.modulecontacts.mvp.ui.activity.SendErrorInfoActivity;

public interface SendErrorInfoComponent {
    void inject(SendErrorInfoActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(UserErrorView module);

        SendErrorInfoComponent build();
    }
}
