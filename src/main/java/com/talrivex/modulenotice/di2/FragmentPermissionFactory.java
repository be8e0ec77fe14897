/*
 * Supplies an RxPermissions for a NoticeAttachView by way of ActivityPermissionModule and rejects
 * a null result.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.contract.NoticeAttachView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FragmentPermissionFactory implements Factory<RxPermissions> {
    private final Provider<NoticeAttachView> view;

    public FragmentPermissionFactory(Provider<NoticeAttachView> view) {
        this.view = view;
    }

    @Override
    public RxPermissions get() {
        // Resolves the view each time and creates a new RxPermissions per call; nothing is cached.
        return provideRxPermissions(view.get());
    }

    public static FragmentPermissionFactory create(Provider<NoticeAttachView> view) {
        return new FragmentPermissionFactory(view);
    }

    public static RxPermissions provideRxPermissions(NoticeAttachView view) {
        // Throws NullPointerException with the given message if the module returns null.
        return Preconditions.checkNotNull(ActivityPermissionModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
