/*
 * Assigns the given MobileContactAdapter to the Activity's contactAdapter field, so outside wiring
 * code supplies the adapter the screen uses.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import com.talrivex.modulecontacts.mvp.ui.adapter.MobileContactAdapter;

public final class MobileContactActivityAdapterInjector {

    /** 注入 MobileContactAdapter 到 Activity */
    public static void injectAdapter(MobileContactActivity activity,
                                     MobileContactAdapter contactAdapter) {
        activity.contactAdapter = contactAdapter;
    }
}
