/*
 * Supplies an RxPermissions for a NoticeDetailView by calling
 * SearchFileRxPermissionsModule.createPermissions and rejecting a null result.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.contract.NoticeDetailView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchPermissionFactory implements Factory<RxPermissions> {
  private final Provider<NoticeDetailView> view;

  public SearchPermissionFactory(Provider<NoticeDetailView> view) {
    this.view = view;
  }

  @Override
  public RxPermissions get() {
    // Looks the view up on each call, so each get yields whatever the module builds for the
    // current view.
    return provideRxPermissions(view.get());
  }

  public static SearchPermissionFactory create(Provider<NoticeDetailView> view) {
    return new SearchPermissionFactory(view);
  }

  public static RxPermissions provideRxPermissions(NoticeDetailView view) {
    // Throws NullPointerException with the given message if createPermissions returns null.
    return Preconditions.checkNotNull(SearchFileRxPermissionsModule.createPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
