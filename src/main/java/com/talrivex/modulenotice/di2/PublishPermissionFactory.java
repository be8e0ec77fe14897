/*
 * Supplies an RxPermissions for a NoticeSelectView through ViewPermissionModule, rejecting a null
 * result with NullPointerException.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.contract.NoticeSelectView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PublishPermissionFactory implements Factory<RxPermissions> {
  private final Provider<NoticeSelectView> view;

  public PublishPermissionFactory(Provider<NoticeSelectView> view) {
    this.view = view;
  }

  @Override
  public RxPermissions get() {
    // Each get resolves the view afresh and returns a new RxPermissions; any caching has to come
    // from the caller.
    return provideRxPermissions(view.get());
  }

  public static PublishPermissionFactory create(Provider<NoticeSelectView> view) {
    return new PublishPermissionFactory(view);
  }

  public static RxPermissions provideRxPermissions(NoticeSelectView view) {
    return Preconditions.checkNotNull(ViewPermissionModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
