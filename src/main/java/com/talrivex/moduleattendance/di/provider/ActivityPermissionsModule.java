/*
 * Creates a new RxPermissions bound to the activity that the given QingjiaView returns, with no
 * caching between calls.
 */
package com.talrivex.moduleattendance.di.provider;

import com.talrivex.moduleattendance.contract.QingjiaView;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * RxPermissons
 */
public abstract class ActivityPermissionsModule {

    static RxPermissions provideRxPermissions(QingjiaView view) {
        return new RxPermissions(view.getActivity());
    }
}
