/*
 * Declares injection into ContactLableListActivity, with a builder whose chained setters accept a
 * ContactsTagChildrenView and an AppComponent before build() returns the component used to call
 * inject.
 */
package com.talrivex.modulemine.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.mvp.contract.ContactsTagChildrenView;
import com.talrivex.modulemine.mvp.ui.activity.ContactLableListActivity;

public interface ContactLableListComponent {

    void inject(ContactLableListActivity activity);

    interface  ContactLableListComponentBuilder{


        ContactLableListComponentBuilder contactsTagChildrenView(ContactsTagChildrenView view);
        ContactLableListComponentBuilder appComponent(AppComponent appComponent);
        ContactLableListComponent build();
    }


}
