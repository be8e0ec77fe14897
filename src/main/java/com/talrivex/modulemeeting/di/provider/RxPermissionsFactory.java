/*
 * Supplies RxPermissions for injection: get takes an AttachmentView from its provider and hands it
 * to RxPermissionsModule, which binds a new RxPermissions to that view's activity; a null result
 * throws.
 */
package com.talrivex.modulemeeting.di.provider;

import com.talrivex.modulemeeting.contract.AttachmentView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RxPermissionsFactory implements Factory<RxPermissions> {
  /**
   * Asked for the view on every get, so the permissions object follows whichever view the provider
   * currently returns.
   */
  private final Provider<AttachmentView> viewProvider;

  public RxPermissionsFactory(Provider<AttachmentView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static RxPermissionsFactory create(Provider<AttachmentView> viewProvider) {
    return new RxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(AttachmentView view) {
    return Preconditions.checkNotNull(RxPermissionsModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RxPermissions get() {
    // RxPermissionsModule constructs a new object each time, so repeated calls yield distinct
    // instances.
    return provideRxPermissions(this.viewProvider.get());
  }
}
