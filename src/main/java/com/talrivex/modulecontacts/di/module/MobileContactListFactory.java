/*
 * Supplies a List of Object for injection from MobileContactModule.provideMobileContactList,
 * rejecting null, via one shared factory built lazily in its holder class.
 */
package com.talrivex.modulecontacts.di.module;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileContactListFactory implements Factory<List<Object>> {
  @Override
  public List<Object> get() {
    // Each call yields a new empty list, never a shared one.
    return provideMobileContactList();
  }

  public static MobileContactListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<Object> provideMobileContactList() {
    return Preconditions.checkNotNull(
        MobileContactModule.provideMobileContactList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final MobileContactListFactory INSTANCE = new MobileContactListFactory();
  }
}
