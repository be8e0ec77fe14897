/*
 * Holds the package-private builders the tab factories call: a fresh empty tab list per call, and
 * an EditNewsTabAdapter wrapped around a given list.
 */
package com.talrivex.module_news.factory;

import com.talrivex.module_news.mvp.ui.adapter.EditNewsTabAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class EditNewsTabModule {

    static List<Map<String, String>> provideTabList() {
        return new ArrayList<>();
    }

    static EditNewsTabAdapter provideEditNewsTabAdapter(List<Map<String, String>> list) {
        return new EditNewsTabAdapter(list);
    }
}
