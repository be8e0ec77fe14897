/*
 * Static providers: a new empty ArrayList of Object per call, a SearchContactAdapter over a given
 * list, and RxPermissions built from a VoiceInputView's activity.
 */
package com.talrivex.modulecontacts.di.module;

import com.talrivex.modulecontacts.contract.VoiceInputView;
import com.talrivex.modulecontacts.mvp.ui.adapter.SearchContactAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchContactModule {
    static List<Object> provideSearchContactList() {
        return new ArrayList<>();
    }

    static SearchContactAdapter provideSearchContactAdapter(List<Object> list) {
        return new SearchContactAdapter(list);
    }

    /**
     * A null inputView fails here with NullPointerException before RxPermissions is created.
     */
    static RxPermissions provideRxPermissions(VoiceInputView inputView) {
        return new RxPermissions(inputView.getActivity());
    }
}
