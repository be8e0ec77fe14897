/*
 * Lets the caller set MoreFragment's two adapters from outside. Each static method writes the
 * given adapter straight into the instance's field, with no check for null.
 */
package com.talrivex.zwtcontacts.mvp.ui.fragment;

import com.talrivex.zwtcontacts.mvp.ui.adapter.FuncModuleAdapter;
import com.talrivex.zwtcontacts.mvp.ui.adapter.LastestNewsAdapter;

public final class MoreFragment_MembersInjector {
    public static void injectLastestNewsAdapter(MoreFragment instance, LastestNewsAdapter adapter) {
        instance.lastestNewsAdapter = adapter;
    }

    public static void injectFuncModuleAdapter(MoreFragment instance, FuncModuleAdapter adapter) {
        instance.funcModuleAdapter = adapter;
    }
}
