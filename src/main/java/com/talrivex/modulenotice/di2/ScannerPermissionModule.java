/*
 * Builds a new RxPermissions bound to the Activity that the given FileCirculatedShowView returns.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.contract.FileCirculatedShowView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class ScannerPermissionModule {

    static RxPermissions provideRxPermissions(FileCirculatedShowView view) {
        return new RxPermissions(view.getActivity());
    }
}
