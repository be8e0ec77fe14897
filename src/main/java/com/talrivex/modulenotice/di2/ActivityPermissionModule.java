/*
 * Builds a new RxPermissions bound to the Activity returned by the given NoticeAttachView;
 * FragmentPermissionFactory calls it.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.contract.NoticeAttachView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class ActivityPermissionModule {

    static RxPermissions provideRxPermissions(NoticeAttachView view) {
        return new RxPermissions(view.getActivity());
    }
}
