/*
 * Produces RxPermissions for a NoticeDetailView2 on each get(): the view comes from the injected
 * provider, and ReadedMemberModule.createPermissions builds the object from the view's activity,
 * with a null result rejected by checkNotNull.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.contract.NoticeDetailView2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReadedMemberRxPermissionsFactory implements Factory<RxPermissions> {
    private final Provider<NoticeDetailView2> provider;

    public ReadedMemberRxPermissionsFactory(Provider<NoticeDetailView2> provider) {
        this.provider = provider;
    }

    public static ReadedMemberRxPermissionsFactory create(Provider<NoticeDetailView2> provider) {
        return new ReadedMemberRxPermissionsFactory(provider);
    }

    public static RxPermissions provideRxPermissions(NoticeDetailView2 view) {
        return Preconditions.checkNotNull(ReadedMemberModule.createPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RxPermissions get() {
        // Not cached, so each call constructs a new RxPermissions from the view the provider
        // returns.
        return provideRxPermissions(this.provider.get());
    }
}
