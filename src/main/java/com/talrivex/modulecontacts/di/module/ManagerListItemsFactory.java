/*
 * Supplies a List of Object for injection from ManagerListModule.provideManagerList, rejecting
 * null, through one lazily created shared factory instance.
 */
package com.talrivex.modulecontacts.di.module;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerListItemsFactory implements Factory<List<Object>> {
  @Override
  public List<Object> get() {
    // Not cached: three get() calls give three separate empty lists.
    return provideManagerListItems();
  }

  public static ManagerListItemsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<Object> provideManagerListItems() {
    return Preconditions.checkNotNull(
        ManagerListModule.provideManagerList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ManagerListItemsFactory INSTANCE = new ManagerListItemsFactory();
  }
}
