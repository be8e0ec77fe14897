/*
 * Supplies an RxPermissions for a NoticeSignView through SwglPermissionModule and rejects a null
 * result.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.contract.NoticeSignView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SwglPermissionFactory implements Factory<RxPermissions> {
  private final Provider<NoticeSignView> view;

  public SwglPermissionFactory(Provider<NoticeSignView> view) {
    this.view = view;
  }

  @Override
  public RxPermissions get() {
    // Resolves the view and builds a new RxPermissions on every call; nothing is cached here.
    return provideRxPermissions(view.get());
  }

  public static SwglPermissionFactory create(Provider<NoticeSignView> view) {
    return new SwglPermissionFactory(view);
  }

  public static RxPermissions provideRxPermissions(NoticeSignView view) {
    // Throws NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(SwglPermissionModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
