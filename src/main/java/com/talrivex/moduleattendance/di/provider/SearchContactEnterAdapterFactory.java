/*
 * Supplies SearchContactEnterAdapter objects to Dagger. Each get() reads a List<Object> from the
 * provider and passes it to SearchContactEnterModule, and a null adapter is rejected with
 * NullPointerException.
 */
package com.talrivex.moduleattendance.di.provider;

import com.talrivex.moduleattendance.mvp.ui.adapter.SearchContactEnterAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * 通讯录
 */
public final class SearchContactEnterAdapterFactory implements Factory<SearchContactEnterAdapter> {
  private final Provider<List<Object>> searchListProvider;

  public SearchContactEnterAdapterFactory(Provider<List<Object>> searchListProvider) {
    this.searchListProvider = searchListProvider;
  }

  @Override
  public SearchContactEnterAdapter get() {
    // The provider is queried per call, so each adapter wraps whatever list it returns then; with
    // SearchContactEnterListFactory behind it, that is a new empty list.
    return provideSearchContactAdapter(searchListProvider.get());
  }

  public static SearchContactEnterAdapterFactory create(
      Provider<List<Object>> searchListProvider) {
    return new SearchContactEnterAdapterFactory(searchListProvider);
  }

  public static SearchContactEnterAdapter provideSearchContactAdapter(List<Object> list) {
    return Preconditions.checkNotNull(SearchContactEnterModule.provideSearchContactAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
