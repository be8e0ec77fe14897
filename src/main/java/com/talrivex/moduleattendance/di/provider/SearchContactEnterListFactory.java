/*
 * Supplies a new empty List<Object> from SearchContactEnterModule each time get() is called. The
 * factory has no fields, so one shared instance serves all callers.
 */
package com.talrivex.moduleattendance.di.provider;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 通讯录
 */
public final class SearchContactEnterListFactory implements Factory<List<Object>> {
  @Override
  public List<Object> get() {
    return provideSearchContactList();
  }

  public static SearchContactEnterListFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static List<Object> provideSearchContactList() {
    return Preconditions.checkNotNull(SearchContactEnterModule.provideSearchContactList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Lazy holder, created once and thread-safely on the first getInstance() call.
   */
  private static final class InstanceHolder {
    private static final SearchContactEnterListFactory INSTANCE = new SearchContactEnterListFactory();
  }
}
