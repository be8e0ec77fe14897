/*
 * Static providers: a new empty ArrayList of Object per call, a SearchGroupAdapter over a given
 * list, and RxPermissions created from a ContactSearchInputView's activity.
 */
package com.talrivex.modulecontacts.di.module;

import com.talrivex.modulecontacts.contract.ContactSearchInputView;
import com.talrivex.modulecontacts.mvp.ui.adapter.SearchGroupAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchGroupModule {
    static List<Object> provideSearchGroupList() {
        return new ArrayList<>();
    }

    static SearchGroupAdapter provideSearchGroupAdapter(List<Object> list) {
        return new SearchGroupAdapter(list);
    }

    /**
     * Dereferences inputView at once, so passing null throws NullPointerException.
     */
    static RxPermissions provideRxPermissions(ContactSearchInputView inputView) {
        return new RxPermissions(inputView.getActivity());
    }
}
