/*
 * Creates an RxPermissions bound to the FragmentActivity that the given AttachmentView returns, a
 * new one on each call.
 */
package com.talrivex.moduleworkdynamic.di.module;

import com.talrivex.moduleworkdynamic.mvp.contract.AttachmentView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class RxPermissionsModule {

    static RxPermissions provideRxPermissions(AttachmentView attachmentView){
        return new RxPermissions(attachmentView.getActivity());
    }
}
