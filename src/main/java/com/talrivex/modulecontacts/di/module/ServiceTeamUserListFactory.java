/*
 * Supplies a List of User for injection from ServiceTeamModule.provideServiceTeamUsers, rejecting
 * null, with create() returning one lazily built shared factory.
 */
package com.talrivex.modulecontacts.di.module;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public final class ServiceTeamUserListFactory implements Factory<List<User>> {
  @Override
  public List<User> get() {
    // Not cached: each call returns a new empty ArrayList, so two callers get two lists.
    return provideServiceTeamUsers();
  }

  public static ServiceTeamUserListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<User> provideServiceTeamUsers() {
    return Preconditions.checkNotNull(
        ServiceTeamModule.provideServiceTeamUsers(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ServiceTeamUserListFactory INSTANCE = new ServiceTeamUserListFactory();
  }
}
