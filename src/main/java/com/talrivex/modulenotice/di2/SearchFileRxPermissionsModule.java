/*
 * Builds RxPermissions from the activity that a NoticeDetailView returns at the moment of the
 * call.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.contract.NoticeDetailView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class SearchFileRxPermissionsModule {

    static RxPermissions createPermissions(NoticeDetailView view) {
        return new RxPermissions(view.getActivity());
    }
}
