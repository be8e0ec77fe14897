/*
 * Supplies a List of Object for injection from ContactStructureModule.provideContactStructureList,
 * rejecting null; create() hands back one lazily built shared factory.
 */
package com.talrivex.modulecontacts.di.module;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactStructureListFactory implements Factory<List<Object>> {
  @Override
  public List<Object> get() {
    // Each call goes back to the module, so every get() returns a new empty list.
    return provideContactStructureItems();
  }

  public static ContactStructureListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<Object> provideContactStructureItems() {
    return Preconditions.checkNotNull(
        ContactStructureModule.provideContactStructureList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ContactStructureListFactory INSTANCE = new ContactStructureListFactory();
  }
}
