/*
 * Supplies a List of Object for injection from SelectContactModule.provideSelectContactList,
 * rejecting null, through one lazily created shared factory.
 */
package com.talrivex.modulecontacts.di.module;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectContactListFactory implements Factory<List<Object>> {
  @Override
  public List<Object> get() {
    return provideSelectContactList();
  }

  public static SelectContactListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<Object> provideSelectContactList() {
    return Preconditions.checkNotNull(
        SelectContactModule.provideSelectContactList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * JVM class initialization runs on the first create(), building INSTANCE exactly once.
   */
  private static final class InstanceHolder {
    private static final SelectContactListFactory INSTANCE = new SelectContactListFactory();
  }
}
