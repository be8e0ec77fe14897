/*
 * Creates a new RxPermissions bound to the activity that the given LicenseView returns from
 * getActivity().
 */
package com.talrivex.moduleattendance.di.provider;

import com.talrivex.moduleattendance.contract.LicenseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * RxPermissons
 */
public abstract class FragmentPermissionsModule {

    static RxPermissions provideRxPermissions(LicenseView view) {
        return new RxPermissions(view.getActivity());
    }
}
