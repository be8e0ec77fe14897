/*
 * Provides the list of IExpandable items for injection by calling
 * ContactListModule.provideContactList and rejecting a null result; the factory itself is a single
 * shared instance.
 */
package com.talrivex.modulecontacts.di.module;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactListItemsFactory implements Factory<List<IExpandable>> {
  @Override
  public List<IExpandable> get() {
    return provideContactItems();
  }

  public static ContactListItemsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<IExpandable> provideContactItems() {
    return Preconditions.checkNotNull(
        ContactListModule.provideContactList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Loaded on the first create() call, so the one instance is made lazily and only once.
   */
  private static final class InstanceHolder {
    private static final ContactListItemsFactory INSTANCE = new ContactListItemsFactory();
  }
}
