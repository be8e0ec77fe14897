/*
 * Declares a component for ServiceTeamListActivity; its Builder collects an AppComponent and a
 * ContactEmptyView, and build() returns the component that inject uses.
 */
package com.talrivex.modulecontacts.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulecontacts.contract.ContactEmptyView;
import com.talrivex.modulecontacts.mvp.ui.activity.ServiceTeamListActivity;

public interface ServiceTeamListComponent {
    void inject(ServiceTeamListActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder module(ContactEmptyView module);

        ServiceTeamListComponent build();
    }
}
