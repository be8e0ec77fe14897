/*
 * Sets an Activity's listAdapter field from outside, so the caller supplies the ManagerListAdapter
 * instance that the screen will use.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import com.talrivex.modulecontacts.mvp.ui.adapter.ManagerListAdapter;

public final class ManagerListActivityAdapterInjector {

    /** 注入 ManagerListAdapter 到 Activity */
    public static void injectAdapter(ManagerListActivity activity,
                                     ManagerListAdapter listAdapter) {
        // 直接赋值到 Activity 中的同名字段
        activity.listAdapter = listAdapter;
    }
}
