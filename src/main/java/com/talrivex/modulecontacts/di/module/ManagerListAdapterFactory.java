/*
 * Builds a ManagerListAdapter for injection by pulling a List of Object from the provider on each
 * get() and passing it to ManagerListModule; a null adapter leads to a NullPointerException.
 */
package com.talrivex.modulecontacts.di.module;

import com.talrivex.modulecontacts.mvp.ui.adapter.ManagerListAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerListAdapterFactory implements Factory<ManagerListAdapter> {
  private final Provider<List<Object>> listProvider;

  public ManagerListAdapterFactory(Provider<List<Object>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public ManagerListAdapter get() {
    return provideManagerListAdapter(listProvider.get());
  }

  public static ManagerListAdapterFactory create(Provider<List<Object>> listProvider) {
    return new ManagerListAdapterFactory(listProvider);
  }

  /**
   * Static entry point taking the list directly, with the same null check as get().
   */
  public static ManagerListAdapter provideManagerListAdapter(List<Object> list) {
    return Preconditions.checkNotNull(
        ManagerListModule.provideManagerListAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
