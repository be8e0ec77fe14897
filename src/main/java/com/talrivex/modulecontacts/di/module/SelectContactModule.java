/*
 * Static providers: a new empty ArrayList of Object per call, and a SelectContactAdapter built
 * over the list it is given.
 */
package com.talrivex.modulecontacts.di.module;

import com.talrivex.modulecontacts.mvp.ui.adapter.SelectContactAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectContactModule {
    static List<Object> provideSelectContactList() {
        return new ArrayList<>();
    }

    static SelectContactAdapter provideSelectContactAdapter(List<Object> list) {
        return new SelectContactAdapter(list);
    }
}
