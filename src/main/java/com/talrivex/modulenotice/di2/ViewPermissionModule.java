/*
 * Builds a new RxPermissions bound to the Activity from the given NoticeSelectView;
 * PublishPermissionFactory calls it.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.contract.NoticeSelectView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class ViewPermissionModule {

    static RxPermissions provideRxPermissions(NoticeSelectView view) {
        return new RxPermissions(view.getActivity());
    }
}
