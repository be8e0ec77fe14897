/*
 * Declares how an EditNewsTabActivity gets its dependencies: a Builder takes an AppComponent and
 * an EditNewsTabView, and build() returns the component whose inject fills the activity.
 */
package com.talrivex.module_news.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.module_news.contract.EditNewsTabView;
import com.talrivex.module_news.mvp.ui.activity.EditNewsTabActivity;

public interface EditNewsTabComponent {
    void inject(EditNewsTabActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(EditNewsTabView module);

        EditNewsTabComponent build();
    }
}
