package com.talrivex.modulelogin.permission;

import com.talrivex.modulelogin.contract.LoginView;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * The factory itself stores no result.
 */
public final class RxPermissionsFactory implements c.b.b_2<RxPermissions> {
    private final d.a.a_2<LoginView> loginViewProvider;

    public RxPermissionsFactory(d.a.a_2<LoginView> loginViewProvider) {
        this.loginViewProvider = loginViewProvider;
    }

    public static RxPermissionsFactory create(d.a.a_2<LoginView> loginViewProvider) {
        return new RxPermissionsFactory(loginViewProvider);
    }

    public static RxPermissions provideRxPermissions(LoginView loginView) {
        return c.b.d_2.a(RxPermissionsModule.createRxPermissions(loginView), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RxPermissions get() {
        // Each get() reads the view from the provider again and builds a new RxPermissions.
        return provideRxPermissions(loginViewProvider.get());
    }
}
