/*
 * Declares the injector for SelectContactByCommonUseFragment and a chained builder that receives a
 * ContactSelectView and the AppComponent before build() produces the component.
 */
package com.talrivex.modulecontacts.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulecontacts.contract.ContactSelectView;
import com.talrivex.modulecontacts.mvp.ui.fragment.SelectContactByCommonUseFragment;

public interface SelectContactByCommonUseComponent {
    void inject(SelectContactByCommonUseFragment fragment);

    interface SelectContactByCommonUseComponentBuilder {
        SelectContactByCommonUseComponentBuilder viewModule(ContactSelectView view);
        SelectContactByCommonUseComponentBuilder appComponent(AppComponent appComponent);
        SelectContactByCommonUseComponent build();
    }
}
