/*
 * Builds RxPermissions from the activity that a NoticeFileView returns at the moment of the call.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.contract.NoticeFileView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract  class SendSmsNetRxPermissionsModule {

    static RxPermissions createPermissions(NoticeFileView view){
        return new RxPermissions(view.getActivity());
    }
}
