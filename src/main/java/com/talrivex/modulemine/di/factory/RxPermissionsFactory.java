/*
 * Builds an RxPermissions object for a DynamicUrlView: get() takes the view from the provider, and
 * FuncModuleModule2.provideRxPermissions constructs RxPermissions on view.getActivity().
 */
package com.talrivex.modulemine.di.factory;

import com.talrivex.modulemine.mvp.contract.DynamicUrlView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RxPermissionsFactory implements Factory<RxPermissions> {
  /**
   * Read on each get(), so the view and its activity must already exist when the permissions
   * object is requested.
   */
  private final Provider<DynamicUrlView> viewProvider;

  public RxPermissionsFactory(Provider<DynamicUrlView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(viewProvider.get());
  }

  public static RxPermissionsFactory create(Provider<DynamicUrlView> viewProvider) {
    return new RxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(DynamicUrlView view) {
    return Preconditions.checkNotNull(FuncModuleModule2.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
