/*
 * Declares injection into ContactLableDetailActivity and a chaining builder that receives a
 * ContactsTagView and an AppComponent; build() then yields the component whose inject fills the
 * activity.
 */
package com.talrivex.modulemine.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.mvp.contract.ContactsTagView;
import com.talrivex.modulemine.mvp.ui.activity.ContactLableDetailActivity;

public interface ContactLableDetailComponent {


    void inject(ContactLableDetailActivity activity);


    interface ContactLableDetailComponentBuilder{

        ContactLableDetailComponentBuilder contactsTagView(ContactsTagView view);
        ContactLableDetailComponentBuilder appComponent(AppComponent appComponent);
        ContactLableDetailComponent build();
    }
}
