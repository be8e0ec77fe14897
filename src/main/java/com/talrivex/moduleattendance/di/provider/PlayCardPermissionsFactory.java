/*
 * Supplies RxPermissions to Dagger by reading an AttendanceView from its provider and passing it
 * to PlayCardModule, which binds the result to the view's fragment.
 */
package com.talrivex.moduleattendance.di.provider;

import com.talrivex.moduleattendance.contract.AttendanceView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayCardPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<AttendanceView> hostProvider;

  public PlayCardPermissionsFactory(Provider<AttendanceView> hostProvider) {
    this.hostProvider = hostProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(hostProvider.get());
  }

  public static PlayCardPermissionsFactory create(Provider<AttendanceView> hostProvider) {
    return new PlayCardPermissionsFactory(hostProvider);
  }

  public static RxPermissions provideRxPermissions(AttendanceView host) {
    // Nothing is cached: each call yields a new RxPermissions, and a null from the module ends in
    // a NullPointerException.
    return Preconditions.checkNotNull(PlayCardModule.provideRxPermissions(host), "Cannot return null from a non-@Nullable @Provides method");
  }
}
