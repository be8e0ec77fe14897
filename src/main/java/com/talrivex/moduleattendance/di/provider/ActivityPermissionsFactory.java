/*
 * Supplies RxPermissions objects to Dagger. It takes a QingjiaView from its provider and hands it
 * to ActivityPermissionsModule, which wraps the view's activity. Nothing is cached, so every get()
 * builds a new RxPermissions.
 */
package com.talrivex.moduleattendance.di.provider;

import com.talrivex.moduleattendance.contract.QingjiaView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<QingjiaView> activityProvider;

  public ActivityPermissionsFactory(Provider<QingjiaView> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(activityProvider.get());
  }

  public static ActivityPermissionsFactory create(Provider<QingjiaView> activityProvider) {
    return new ActivityPermissionsFactory(activityProvider);
  }

  public static RxPermissions provideRxPermissions(QingjiaView activity) {
    // If the module returns null, this throws a NullPointerException carrying this message instead
    // of returning null.
    return Preconditions.checkNotNull(ActivityPermissionsModule.provideRxPermissions(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
