/*
 * Creates RxPermissions for injection from a PermissionTipView: get() takes the view from the
 * provider and MobileContactModule builds RxPermissions from its activity; a null result turns
 * into a NullPointerException.
 */
package com.talrivex.modulecontacts.di.module;

import com.talrivex.modulecontacts.contract.PermissionTipView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileContactRxPermissionsFactory implements Factory<RxPermissions> {
  /**
   * Queried on each get(), so every call builds a new RxPermissions for the view the provider
   * returns at that moment.
   */
  private final Provider<PermissionTipView> fragmentProvider;

  public MobileContactRxPermissionsFactory(Provider<PermissionTipView> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(fragmentProvider.get());
  }

  public static MobileContactRxPermissionsFactory create(Provider<PermissionTipView> fragmentProvider) {
    return new MobileContactRxPermissionsFactory(fragmentProvider);
  }

  public static RxPermissions provideRxPermissions(PermissionTipView fragment) {
    return Preconditions.checkNotNull(
        MobileContactModule.provideRxPermissions(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
