/*
 * Builds a new RxPermissions bound to the Activity from the given NoticeSignView;
 * SwglPermissionFactory calls it.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.contract.NoticeSignView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class SwglPermissionModule {
    static RxPermissions provideRxPermissions(NoticeSignView view) {
        return new RxPermissions(view.getActivity());
    }
}
