/*
 * Declares how GwdbListActivity is injected: a builder collects an AppComponent and a
 * NoticeTabListView, and the built component's inject() receives the activity.
 */
package com.talrivex.modulenotice.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulenotice.contract.NoticeTabListView;
import com.talrivex.modulenotice.mvp.ui.activity.GwdbListActivity;

public interface GwdbListComponent {
    void inject(GwdbListActivity activity);

    interface Builder {
        Builder appComponent(AppComponent component);

        Builder gwdbListModule(NoticeTabListView gwdbListModule);

        GwdbListComponent build();
    }
}
