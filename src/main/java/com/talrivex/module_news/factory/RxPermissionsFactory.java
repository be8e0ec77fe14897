/*
 * Builds an RxPermissions for injection: get asks the held provider for a NewsView and passes it
 * to the static builder, which delegates to RxPermissionsModule.
 */
package com.talrivex.module_news.factory;

import com.talrivex.module_news.contract.NewsView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxPermissionsFactory implements Factory<RxPermissions> {

    private final Provider<NewsView> provider;

    public RxPermissionsFactory(Provider<NewsView> provider) {
        this.provider = provider;
    }

    @Override
    public RxPermissions get() {
        return provideRxPermissions(provider.get());
    }

    public static RxPermissionsFactory create(Provider<NewsView> provider) {
        return new RxPermissionsFactory(provider);
    }

    public static RxPermissions provideRxPermissions(NewsView view) {
        // A null from the module throws NullPointerException with this message; a new
        // RxPermissions is built per call.
        return Preconditions.checkNotNull(RxPermissionsModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
