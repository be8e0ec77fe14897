/*
 * Creates RxPermissions for injection from a ContactSearchInputView: get() asks the provider for
 * the view, then SearchGroupModule builds RxPermissions from its activity; a null result throws
 * NullPointerException.
 */
package com.talrivex.modulecontacts.di.module;

import com.talrivex.modulecontacts.contract.ContactSearchInputView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchGroupRxPermissionsFactory implements Factory<RxPermissions> {
  /**
   * Consulted on every get(), and each call yields a new RxPermissions, so holders of separate
   * results do not share one instance.
   */
  private final Provider<ContactSearchInputView> fragmentProvider;

  public SearchGroupRxPermissionsFactory(Provider<ContactSearchInputView> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(fragmentProvider.get());
  }

  public static SearchGroupRxPermissionsFactory create(
      Provider<ContactSearchInputView> fragmentProvider) {
    return new SearchGroupRxPermissionsFactory(fragmentProvider);
  }

  public static RxPermissions provideRxPermissions(ContactSearchInputView fragment) {
    return Preconditions.checkNotNull(
        SearchGroupModule.provideRxPermissions(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
