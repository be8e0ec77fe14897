/*
 * Declares how SelectContactByBookFragment gets injected, plus a chained builder that takes a
 * ContactSearchView and the AppComponent before build() returns the component.
 */
package com.talrivex.modulecontacts.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulecontacts.contract.ContactSearchView;
import com.talrivex.modulecontacts.mvp.ui.fragment.SelectContactByBookFragment;

public interface SelectContactByBookComponent {

    void inject(SelectContactByBookFragment fragment);

    interface SelectContactByBookComponentBuilder {

        SelectContactByBookComponentBuilder viewModule(ContactSearchView view);
        SelectContactByBookComponentBuilder appComponent(AppComponent appComponent);
        SelectContactByBookComponent build();
    }
}
