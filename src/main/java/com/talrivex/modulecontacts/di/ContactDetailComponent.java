/*
 * Declares the DI component that injects ContactDetailActivity, with a Builder that takes the
 * ContactDetailView and the AppComponent before build() creates the component.
 */
package com.talrivex.modulecontacts.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulecontacts.contract.ContactDetailView;
import com.talrivex.modulecontacts.mvp.ui.activity.ContactDetailActivity;

public interface ContactDetailComponent {

    void inject(ContactDetailActivity activity);

    public interface Builder {

        Builder contactDetailModule(ContactDetailView view);

        Builder appComponent(AppComponent appComponent);

        ContactDetailComponent build();

    }

}
