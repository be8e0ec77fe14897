/*
 * Builds RxPermissions from the activity that a FileCirculatedDetailView returns at the moment of
 * the call.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.contract.FileCirculatedDetailView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class ReceiveStateRxPermissionsModule {

    static RxPermissions createPermissions(FileCirculatedDetailView view){
        return new RxPermissions(view.getActivity());
    }
}
