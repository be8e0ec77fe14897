/*
 * Builds a SearchGroupAdapter for injection by pulling a List of Object from the provider on each
 * get() and passing it to SearchGroupModule; a null adapter becomes a NullPointerException.
 */
package com.talrivex.modulecontacts.di.module;

import com.talrivex.modulecontacts.mvp.ui.adapter.SearchGroupAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchGroupAdapterFactory implements Factory<SearchGroupAdapter> {
  /**
   * Not read until get(), so the list is resolved per call rather than at construction.
   */
  private final Provider<List<Object>> listProvider;

  public SearchGroupAdapterFactory(Provider<List<Object>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public SearchGroupAdapter get() {
    return provideSearchGroupAdapter(listProvider.get());
  }

  public static SearchGroupAdapterFactory create(Provider<List<Object>> listProvider) {
    return new SearchGroupAdapterFactory(listProvider);
  }

  public static SearchGroupAdapter provideSearchGroupAdapter(List<Object> list) {
    return Preconditions.checkNotNull(
        SearchGroupModule.provideSearchGroupAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
