/*
 * Dagger factory that produces RxPermissions on demand: get() pulls a PermissionView from its
 * provider and passes it to ContactModule.provideRxPermissions. The static helper then rejects a
 * null result through Preconditions.checkNotNull.
 */
package com.talrivex.modulecontacts.di.module;

import com.talrivex.modulecontacts.contract.PermissionView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RxPermissionsFactory implements Factory<RxPermissions> {
    /**
     * The view is fetched from this provider on every get() call rather than once at construction.
     */
    private final Provider<PermissionView> viewProvider;

    public RxPermissionsFactory(Provider<PermissionView> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public RxPermissions get() {
        // Each call builds a new RxPermissions, since nothing here caches the result.
        return provideRxPermissions(viewProvider.get());
    }

    public static RxPermissionsFactory create(Provider<PermissionView> viewProvider) {
        return new RxPermissionsFactory(viewProvider);
    }

    /**
     * Throws a NullPointerException with the given message if ContactModule returns null.
     */
    public static RxPermissions provideRxPermissions(PermissionView view) {
        return Preconditions.checkNotNull(ContactModule.provideRxPermissions(view),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
