/*
 * Supplies a List of Object for injection from SearchContactModule.provideSearchContactList,
 * rejecting null, through one lazily created shared factory.
 */
package com.talrivex.modulecontacts.di.module;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchContactListFactory implements Factory<List<Object>> {
  @Override
  public List<Object> get() {
    // Every get() returns a fresh empty list, so two calls never share one.
    return provideSearchContactList();
  }

  public static SearchContactListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<Object> provideSearchContactList() {
    return Preconditions.checkNotNull(
        SearchContactModule.provideSearchContactList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final SearchContactListFactory INSTANCE = new SearchContactListFactory();
  }
}
