/*
 * Static setters that write the two package-visible adapter fields of PersonnelChangesNewsActivity
 * directly; both must be set before initData runs, since it uses the adapters at once.
 */
package com.talrivex.module_news.mvp.ui.activity;

import com.talrivex.module_news.mvp.ui.adapter.EditNewsTabAdapter;
import com.talrivex.module_news.mvp.ui.adapter.PersonnChangesNewsAdapter;

public final class PersonnelChangesNewsFieldSetter {
    public static void setPersonnelAdapter(PersonnelChangesNewsActivity activity, PersonnChangesNewsAdapter adapter) {
        activity.personnelAdapter = adapter;
    }

    public static void setFilterAdapter(PersonnelChangesNewsActivity activity, EditNewsTabAdapter adapter) {
        activity.filterAdapter = adapter;
    }
}
