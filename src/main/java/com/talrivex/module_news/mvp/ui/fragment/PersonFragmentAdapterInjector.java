/*
 * Writes the given PersonnChangesNewsAdapter straight into a CollectNewsSubPersonFragment's
 * package-visible adapter field, letting outside code supply it.
 */
package com.talrivex.module_news.mvp.ui.fragment;

import com.talrivex.module_news.mvp.ui.adapter.PersonnChangesNewsAdapter;

public final class PersonFragmentAdapterInjector {
    public static void injectAdapter(CollectNewsSubPersonFragment fragment, PersonnChangesNewsAdapter adapter){
        fragment.adapter = adapter;
    }
}
