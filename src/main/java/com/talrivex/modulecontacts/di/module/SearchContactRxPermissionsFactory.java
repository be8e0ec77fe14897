/*
 * Creates RxPermissions for injection from a VoiceInputView: get() fetches the view from the
 * provider and SearchContactModule builds RxPermissions from its activity; a null result is
 * reported as a NullPointerException.
 */
package com.talrivex.modulecontacts.di.module;

import com.talrivex.modulecontacts.contract.VoiceInputView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchContactRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<VoiceInputView> fragmentProvider;

  public SearchContactRxPermissionsFactory(Provider<VoiceInputView> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(fragmentProvider.get());
  }

  public static SearchContactRxPermissionsFactory create(Provider<VoiceInputView> fragmentProvider) {
    return new SearchContactRxPermissionsFactory(fragmentProvider);
  }

  /**
   * Static form taking the view directly; each call creates a new RxPermissions instance.
   */
  public static RxPermissions provideRxPermissions(VoiceInputView fragment) {
    return Preconditions.checkNotNull(
        SearchContactModule.provideRxPermissions(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
