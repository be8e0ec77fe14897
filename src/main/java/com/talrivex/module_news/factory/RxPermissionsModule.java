/*
 * Creates a new RxPermissions bound to the activity the given NewsView returns; a null view throws
 * NullPointerException.
 */
package com.talrivex.module_news.factory;

import com.talrivex.module_news.contract.NewsView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class RxPermissionsModule {

    static RxPermissions provideRxPermissions(NewsView view) {
        return new RxPermissions(view.getActivity());
    }
}
