/*
 * Dagger factory that produces RxPermissions for the login screen. get() pulls a LoginView from
 * the provider on every call and passes it to provideRxPermissions. That method delegates to
 * RxPermissionsModule.createRxPermissions and throws NullPointerException if the result is null.
 */
package com.talrivex.modulelogin.permission;

import com.talrivex.modulelogin.contract.LoginView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public final class RxPermissionsFactory implements dagger.internal.Factory<RxPermissions> {
    private final javax.inject.Provider<LoginView> loginViewProvider;

    public RxPermissionsFactory(javax.inject.Provider<LoginView> loginViewProvider) {
        this.loginViewProvider = loginViewProvider;
    }

    public static RxPermissionsFactory create(javax.inject.Provider<LoginView> loginViewProvider) {
        return new RxPermissionsFactory(loginViewProvider);
    }

    public static RxPermissions provideRxPermissions(LoginView loginView) {
        return dagger.internal.Preconditions.checkNotNull(RxPermissionsModule.createRxPermissions(loginView), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RxPermissions get() {
        // No value is cached, so each get() builds a new RxPermissions for whatever view the
        // provider currently returns.
        return provideRxPermissions(loginViewProvider.get());
    }
}
