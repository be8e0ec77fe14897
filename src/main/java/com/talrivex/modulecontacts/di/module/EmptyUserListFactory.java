/*
 * Supplies a List of User for injection from UserListModule.provideUserList, which returns a new
 * empty ArrayList, and throws NullPointerException if null comes back.
 */
package com.talrivex.modulecontacts.di.module;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public final class EmptyUserListFactory implements Factory<List<User>> {
  @Override
  public List<User> get() {
    return provideUserList();
  }

  public static EmptyUserListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<User> provideUserList() {
    return Preconditions.checkNotNull(
        UserListModule.provideUserList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Initialized on first access to INSTANCE, so one factory is created lazily and reused by every
   * create().
   */
  private static final class InstanceHolder {
    private static final EmptyUserListFactory INSTANCE = new EmptyUserListFactory();
  }
}
