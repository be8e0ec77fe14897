/*
 * Builds a SearchMobileContactAdapter for injection: get() pulls a List of User from the provider
 * and passes it to ContactModule.provideSearchAdapter, turning a null result into a
 * NullPointerException.
 */
package com.talrivex.modulecontacts.di.module;

import com.talrivex.modulecontacts.mvp.ui.adapter.SearchMobileContactAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public final class SearchMobileContactAdapterFactory implements Factory<SearchMobileContactAdapter> {
  /**
   * Typed to User, so only a User list binding can feed this adapter; it is read once per get().
   */
  private final Provider<List<User>> userListProvider;

  public SearchMobileContactAdapterFactory(Provider<List<User>> userListProvider) {
    this.userListProvider = userListProvider;
  }

  @Override
  public SearchMobileContactAdapter get() {
    return provideSearchMobileContactAdapter(userListProvider.get());
  }

  public static SearchMobileContactAdapterFactory create(Provider<List<User>> userListProvider) {
    return new SearchMobileContactAdapterFactory(userListProvider);
  }

  /**
   * Callers with a list in hand can use this directly; the null check matches get().
   */
  public static SearchMobileContactAdapter provideSearchMobileContactAdapter(List<User> userList) {
    return Preconditions.checkNotNull(
        ContactModule.provideSearchAdapter(userList),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
