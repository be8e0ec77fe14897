/*
 * Creates RxPermissions for injection from a ContactTabView: get() asks the provider for the view,
 * then UserListModule builds RxPermissions from the view's tab fragment; a null result becomes a
 * NullPointerException.
 */
package com.talrivex.modulecontacts.di.module;

import com.talrivex.modulecontacts.contract.ContactTabView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentRxPermissionsFactory implements Factory<RxPermissions> {
  /**
   * Read on each get(), so the view must be obtainable from the provider before RxPermissions is
   * requested.
   */
  private final Provider<ContactTabView> fragmentProvider;

  public FragmentRxPermissionsFactory(Provider<ContactTabView> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(fragmentProvider.get());
  }

  public static FragmentRxPermissionsFactory create(Provider<ContactTabView> fragmentProvider) {
    return new FragmentRxPermissionsFactory(fragmentProvider);
  }

  public static RxPermissions provideRxPermissions(ContactTabView fragment) {
    return Preconditions.checkNotNull(
        UserListModule.provideRxPermissions(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
