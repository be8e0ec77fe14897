/*
 * Assigns the given QingjiaListAdapter to QingjiaListSubFragment's package-visible adapter field,
 * as given, with no check.
 */
package com.talrivex.moduleattendance.mvp.ui.fragment;

import com.talrivex.moduleattendance.mvp.ui.adapter.QingjiaListAdapter;

public final class QingjiaListSubFragmentInjector  {

    public static void injectAdapter(QingjiaListSubFragment instance, QingjiaListAdapter adapter){
        instance.adapter=adapter;
    }

}
