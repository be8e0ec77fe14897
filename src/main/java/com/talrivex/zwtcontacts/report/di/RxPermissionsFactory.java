/*
 * Supplies RxPermissions for Dagger. get() pulls the SplashView from its provider and passes it to
 * RxPermissionsModule, which builds the helper from the view's host activity.
 */
package com.talrivex.zwtcontacts.report.di;

import com.talrivex.zwtcontacts.contract.SplashView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<SplashView> viewProvider;

  public RxPermissionsFactory(Provider<SplashView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    // The view is fetched on each call, so each RxPermissions is tied to the activity that view
    // returns at that moment.
    return provideRxPermissions(viewProvider.get());
  }

  public static RxPermissionsFactory create(Provider<SplashView> viewProvider) {
    return new RxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(SplashView view) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(RxPermissionsModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
