/*
 * Produces RxPermissions for a NoticeFileView on each get(): the view is taken from the injected
 * provider and SendSmsNetRxPermissionsModule.createPermissions builds the object from its
 * activity, with a null result raising NullPointerException.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.contract.NoticeFileView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SendSmsNetRxPermissionsFactory implements Factory<RxPermissions> {
    /**
     * Resolved on each get(), so the view's activity is read at that moment; nothing is cached.
     */
    private final Provider<NoticeFileView> provider;

    public SendSmsNetRxPermissionsFactory(Provider<NoticeFileView> provider) {
        this.provider = provider;
    }

    public static SendSmsNetRxPermissionsFactory create(Provider<NoticeFileView> provider) {
        return new SendSmsNetRxPermissionsFactory(provider);
    }

    public static RxPermissions provideRxPermissions(NoticeFileView view) {
        return Preconditions.checkNotNull(SendSmsNetRxPermissionsModule.createPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RxPermissions get() {
        return provideRxPermissions(this.provider.get());
    }
}
