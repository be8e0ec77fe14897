/*
 * Builds an RxPermissions for injection. get() takes the AttachmentView from its provider and
 * passes it to RxPermissionsModule, which wraps that view's activity. A null result fails at once
 * through Preconditions instead of reaching callers.
 */
package com.talrivex.moduleworkdynamic.di.module;

import com.talrivex.moduleworkdynamic.mvp.contract.AttachmentView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class RxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<AttachmentView> viewProvider;

  public RxPermissionsFactory(Provider<AttachmentView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  /**
   * Each call looks up the view again and builds a new RxPermissions, and nothing is cached here.
   */
  @Override
  public RxPermissions get() {
    return proxyProvideRxPermissions(viewProvider.get());
  }

  public static RxPermissionsFactory create(Provider<AttachmentView> viewProvider) {
    return new RxPermissionsFactory(viewProvider);
  }

  public static RxPermissions proxyProvideRxPermissions(AttachmentView instance) {
    RxPermissions permissions = RxPermissionsModule.provideRxPermissions(instance);
    Preconditions.checkNotNull(permissions, "Cannot return null from a non-@Nullable @Provides method");
    return permissions;
  }
}
