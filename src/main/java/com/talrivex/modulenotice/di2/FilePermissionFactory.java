/*
 * Supplies an RxPermissions for a FileCirculatedReadView, routing through FileReaderModule and
 * rejecting a null result.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.contract.FileCirculatedReadView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FilePermissionFactory implements Factory<RxPermissions> {
  private final Provider<FileCirculatedReadView> view;

  public FilePermissionFactory(Provider<FileCirculatedReadView> view) {
    this.view = view;
  }

  @Override
  public RxPermissions get() {
    // Resolves the view on each call and builds a new RxPermissions each time; nothing is cached
    // here.
    return provideRxPermissions(view.get());
  }

  public static FilePermissionFactory create(Provider<FileCirculatedReadView> view) {
    return new FilePermissionFactory(view);
  }

  public static RxPermissions provideRxPermissions(FileCirculatedReadView view) {
    // Throws NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(FileReaderModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
