/*
 * Declares a component for SelectContactsActivity whose Builder takes an AppComponent and a
 * BookStructureView; build() returns the component that inject uses.
 */
package com.talrivex.modulecontacts.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulecontacts.contract.BookStructureView;
import com.talrivex.modulecontacts.mvp.ui.activity.SelectContactsActivity;

public interface SelectContactsComponent {
    void inject(SelectContactsActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder module(BookStructureView module);

        SelectContactsComponent build();
    }
}
