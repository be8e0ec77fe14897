/*
 * Supplies a List of User for injection by delegating to ContactModule.provideUserList and raising
 * NullPointerException if it returns null; create() always returns the same lazily built factory.
 */
package com.talrivex.modulecontacts.di.module;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public final class ProvidedUserListFactory implements Factory<List<User>> {
  @Override
  public List<User> get() {
    return provideUserList();
  }

  public static ProvidedUserListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<User> provideUserList() {
    return Preconditions.checkNotNull(
        ContactModule.provideUserList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * JVM class initialization creates INSTANCE once, on the first create().
   */
  private static final class InstanceHolder {
    private static final ProvidedUserListFactory INSTANCE = new ProvidedUserListFactory();
  }
}
