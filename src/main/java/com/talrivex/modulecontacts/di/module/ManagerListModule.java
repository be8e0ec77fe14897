/*
 * Static providers: a new empty ArrayList of Object per call, and a ManagerListAdapter built over
 * the list passed in.
 */
package com.talrivex.modulecontacts.di.module;

import com.talrivex.modulecontacts.mvp.ui.adapter.ManagerListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ManagerListModule {
    static List<Object> provideManagerList() {
        return new ArrayList<>();
    }

    static ManagerListAdapter provideManagerListAdapter(List<Object> list) {
        return new ManagerListAdapter(list);
    }
}
