/*
 * Declares how SearchContactEnterActivity gets its dependencies: a Builder collects the app-wide
 * AppComponent and a ContactView, build() yields the component, and inject(activity) hands the
 * activity to it.
 */
package com.talrivex.moduleattendance.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.contract.ContactView;
import com.talrivex.moduleattendance.mvp.ui.activity.SearchContactEnterActivity;

/**
 * Component of the search for people whose faces are entered.
 */
public interface SearchContactEnterSubcomponent {
    void inject(SearchContactEnterActivity activity);

    interface Builder {
        SearchContactEnterSubcomponent.Builder appComponent(AppComponent appComponent);

        SearchContactEnterSubcomponent.Builder view(ContactView view);

        SearchContactEnterSubcomponent build();
    }
}
