/*
 * Assigns the given PlayCardRecordAdapter to PlayCardFragment's recordAdapter field; nothing else
 * on the fragment is touched.
 */
package com.talrivex.moduleattendance.mvp.ui.fragment;

import com.talrivex.moduleattendance.mvp.ui.adapter.PlayCardRecordAdapter;

public final class PlayCardFragmentInjector {

    public static void injectRecordAdapter(PlayCardFragment instance, PlayCardRecordAdapter recordAdapter) {
        instance.recordAdapter = recordAdapter;
    }

}
