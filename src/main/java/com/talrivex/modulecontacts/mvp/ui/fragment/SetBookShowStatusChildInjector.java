/*
 * Assigns the given adapter straight into a SetBookShowStatusChildFragment's adapter field,
 * replacing any earlier value.
 */
package com.talrivex.modulecontacts.mvp.ui.fragment;

import com.talrivex.modulecontacts.mvp.ui.adapter.SetBookShowStatusAdapter;

public final class SetBookShowStatusChildInjector {
    public static void injectAdapter(SetBookShowStatusChildFragment instance, SetBookShowStatusAdapter adapter) {
        instance.adapter = adapter;
    }
}
