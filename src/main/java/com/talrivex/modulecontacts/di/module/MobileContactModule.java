/*
 * Static providers: a new empty ArrayList of Object per call, a MobileContactAdapter over a given
 * list, and RxPermissions created from the activity of a PermissionTipView.
 */
package com.talrivex.modulecontacts.di.module;

import com.talrivex.modulecontacts.contract.PermissionTipView;
import com.talrivex.modulecontacts.mvp.ui.adapter.MobileContactAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public abstract class MobileContactModule {
    static List<Object> provideMobileContactList() {
        return new ArrayList<>();
    }

    static MobileContactAdapter provideMobileContactAdapter(List<Object> list) {
        return new MobileContactAdapter(list);
    }

    /**
     * The view is dereferenced immediately, so a null tipView throws NullPointerException.
     */
    static RxPermissions provideRxPermissions(PermissionTipView tipView) {
        return new RxPermissions(tipView.getActivity());
    }
}
