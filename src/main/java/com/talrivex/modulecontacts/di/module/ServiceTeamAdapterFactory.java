/*
 * Builds a ServiceTeamAdapter for injection: get() pulls a List of User from the provider and
 * ServiceTeamModule wraps it in a new adapter; a null adapter is reported as a
 * NullPointerException.
 */
package com.talrivex.modulecontacts.di.module;

import com.talrivex.modulecontacts.mvp.ui.adapter.ServiceTeamAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public final class ServiceTeamAdapterFactory implements Factory<ServiceTeamAdapter> {
  /**
   * Resolved on every get(), so each adapter gets the User list the provider returns at that
   * moment.
   */
  private final Provider<List<User>> userListProvider;

  public ServiceTeamAdapterFactory(Provider<List<User>> userListProvider) {
    this.userListProvider = userListProvider;
  }

  @Override
  public ServiceTeamAdapter get() {
    return provideServiceTeamAdapter(userListProvider.get());
  }

  public static ServiceTeamAdapterFactory create(Provider<List<User>> userListProvider) {
    return new ServiceTeamAdapterFactory(userListProvider);
  }

  public static ServiceTeamAdapter provideServiceTeamAdapter(List<User> list) {
    return Preconditions.checkNotNull(
        ServiceTeamModule.provideServiceTeamAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
