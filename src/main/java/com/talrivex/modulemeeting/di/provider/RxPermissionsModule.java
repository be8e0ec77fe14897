/*
 * Creates an RxPermissions bound to the activity that the given AttachmentView reports.
 */
package com.talrivex.modulemeeting.di.provider;

import com.talrivex.modulemeeting.contract.AttachmentView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class RxPermissionsModule {

    static RxPermissions provideRxPermissions(AttachmentView view){
        // The view must be non-null, since getActivity is called on it directly.
        return new RxPermissions(view.getActivity());
    }

}
