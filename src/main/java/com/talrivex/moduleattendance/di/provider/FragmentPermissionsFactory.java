/*
 * Supplies RxPermissions to Dagger from a LicenseView. get() reads the view from its provider, and
 * FragmentPermissionsModule wraps that view's activity, building a new object per call.
 */
package com.talrivex.moduleattendance.di.provider;

import com.talrivex.moduleattendance.contract.LicenseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FragmentPermissionsFactory implements Factory<RxPermissions> {
  /**
   * Named activityProvider but holds a LicenseView provider; the activity is taken from the view
   * only when get() runs.
   */
  private final Provider<LicenseView> activityProvider;

  public FragmentPermissionsFactory(Provider<LicenseView> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(activityProvider.get());
  }

  public static FragmentPermissionsFactory create(Provider<LicenseView> activityProvider) {
    return new FragmentPermissionsFactory(activityProvider);
  }

  public static RxPermissions provideRxPermissions(LicenseView activity) {
    return Preconditions.checkNotNull(FragmentPermissionsModule.provideRxPermissions(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
