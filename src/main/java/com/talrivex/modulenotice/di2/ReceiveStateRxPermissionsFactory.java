/*
 * Creates RxPermissions for a FileCirculatedDetailView: each get() asks the provider for the view
 * and calls ReceiveStateRxPermissionsModule.createPermissions, which builds the object from the
 * view's activity; a null result throws NullPointerException.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.contract.FileCirculatedDetailView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReceiveStateRxPermissionsFactory implements Factory<RxPermissions> {

    /**
     * Stored at construction and queried only inside get(), so the view and its activity are read
     * when get() runs, not when the factory is built.
     */
    private final Provider<FileCirculatedDetailView> provider;

    public ReceiveStateRxPermissionsFactory(Provider<FileCirculatedDetailView> provider) {
        this.provider = provider;
    }

    public static ReceiveStateRxPermissionsFactory create(Provider<FileCirculatedDetailView> provider){
        return new ReceiveStateRxPermissionsFactory(provider);
    }

    public static RxPermissions provideRxPermissions(FileCirculatedDetailView view){
        return Preconditions.checkNotNull(ReceiveStateRxPermissionsModule.createPermissions(view),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RxPermissions get() {
        return provideRxPermissions(provider.get());
    }
}
