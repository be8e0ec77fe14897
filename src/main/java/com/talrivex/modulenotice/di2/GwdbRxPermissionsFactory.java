/*
 * Produces an RxPermissions object for a FileCirculatedShowView: get() fetches the view from the
 * injected provider and hands it to ScannerPermissionModule.provideRxPermissions, whose null
 * result is turned into a NullPointerException with the message shown.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.contract.FileCirculatedShowView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GwdbRxPermissionsFactory implements Factory<RxPermissions> {
    private final Provider<FileCirculatedShowView> provider;

    public GwdbRxPermissionsFactory(Provider<FileCirculatedShowView> provider) {
        this.provider = provider;
    }

    public static GwdbRxPermissionsFactory create(Provider<FileCirculatedShowView> provider) {
        return new GwdbRxPermissionsFactory(provider);
    }

    public static RxPermissions provideRxPermissions(FileCirculatedShowView view) {
        return Preconditions.checkNotNull(ScannerPermissionModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RxPermissions get() {
        // Nothing is cached in this factory; each get() fetches the view again and calls the
        // module again.
        return provideRxPermissions(this.provider.get());
    }
}
