/*
 * Static providers: each list call returns a new empty ArrayList of Object, and the adapter call
 * builds a ContactStructureDataAdapter over the list it is given.
 */
package com.talrivex.modulecontacts.di.module;

import com.talrivex.modulecontacts.mvp.ui.adapter.ContactStructureDataAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ContactStructureModule {
    static List<Object> provideContactStructureList() {
        return new ArrayList<>();
    }

    static ContactStructureDataAdapter provideContactStructureAdapter(List<Object> list) {
        return new ContactStructureDataAdapter(list);
    }
}
