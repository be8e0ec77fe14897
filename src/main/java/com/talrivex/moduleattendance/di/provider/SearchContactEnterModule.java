/*
 * Builds a new mutable ArrayList for the search contact list and a SearchContactEnterAdapter over
 * a given list, without keeping either.
 */
package com.talrivex.moduleattendance.di.provider;

import com.talrivex.moduleattendance.mvp.ui.adapter.SearchContactEnterAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录
 */
public abstract class SearchContactEnterModule {

    static List<Object> provideSearchContactList() {
        return new ArrayList<>();
    }

    static SearchContactEnterAdapter provideSearchContactAdapter(List<Object> list) {
        return new SearchContactEnterAdapter(list);
    }
}
