/*
 * Static providers: a fresh empty ArrayList per call, and a ContactListAdapter built over a given
 * list; being abstract, the class cannot be instantiated directly.
 */
package com.talrivex.modulecontacts.di.module;

import com.chad.library.adapter.base.entity.IExpandable;
import com.talrivex.modulecontacts.mvp.ui.adapter.ContactListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ContactListModule {
    static List<IExpandable> provideContactList() {
        return new ArrayList<>();
    }

    static ContactListAdapter provideContactListAdapter(List<IExpandable> list) {
        return new ContactListAdapter(list);
    }
}
