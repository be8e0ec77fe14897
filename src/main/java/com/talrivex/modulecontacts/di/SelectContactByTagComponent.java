/*
 * Declares the injector for SelectContactByTagFragment and a chained builder that takes a
 * ContactRoleView and the AppComponent, after which build() returns the component.
 */
package com.talrivex.modulecontacts.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulecontacts.contract.ContactRoleView;
import com.talrivex.modulecontacts.mvp.ui.fragment.SelectContactByTagFragment;

public interface SelectContactByTagComponent {
    void inject(SelectContactByTagFragment fragment);

   interface SelectContactByTagComponentBuilder {
        SelectContactByTagComponentBuilder viewModule(ContactRoleView view);
        SelectContactByTagComponentBuilder appComponent(AppComponent appComponent);
        SelectContactByTagComponent build();
    }

}
