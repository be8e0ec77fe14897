/*
 * Builds RxPermissions around the FragmentActivity returned by the splash view's getActivity when
 * provision runs.
 */
package com.talrivex.zwtcontacts.report.di;

import com.talrivex.zwtcontacts.contract.SplashView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class RxPermissionsModule {
    static RxPermissions provideRxPermissions(SplashView view) {
        return new RxPermissions(view.getActivity());
    }
}
