/*
 * Builds a SearchContactAdapter for injection: get() takes a List of Object from the provider and
 * hands it to SearchContactModule, which wraps it in a new adapter; null is rejected with
 * NullPointerException.
 */
package com.talrivex.modulecontacts.di.module;

import com.talrivex.modulecontacts.mvp.ui.adapter.SearchContactAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchContactAdapterFactory implements Factory<SearchContactAdapter> {
  private final Provider<List<Object>> listProvider;

  public SearchContactAdapterFactory(Provider<List<Object>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public SearchContactAdapter get() {
    return provideSearchContactAdapter(listProvider.get());
  }

  public static SearchContactAdapterFactory create(Provider<List<Object>> listProvider) {
    return new SearchContactAdapterFactory(listProvider);
  }

  /**
   * Usable without a provider when the list is already at hand; same null check as get().
   */
  public static SearchContactAdapter provideSearchContactAdapter(List<Object> list) {
    return Preconditions.checkNotNull(
        SearchContactModule.provideSearchContactAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
