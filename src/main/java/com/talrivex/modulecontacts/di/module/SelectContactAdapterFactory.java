/*
 * Builds a SelectContactAdapter for injection: get() takes a List of Object from the provider and
 * SelectContactModule wraps it in a new adapter; a null result raises NullPointerException.
 */
package com.talrivex.modulecontacts.di.module;

import com.talrivex.modulecontacts.mvp.ui.adapter.SelectContactAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectContactAdapterFactory implements Factory<SelectContactAdapter> {
  /**
   * Read on each get(), so a new adapter is built over the list the provider supplies at that
   * call.
   */
  private final Provider<List<Object>> listProvider;

  public SelectContactAdapterFactory(Provider<List<Object>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public SelectContactAdapter get() {
    return provideSelectContactAdapter(listProvider.get());
  }

  public static SelectContactAdapterFactory create(Provider<List<Object>> listProvider) {
    return new SelectContactAdapterFactory(listProvider);
  }

  public static SelectContactAdapter provideSelectContactAdapter(List<Object> list) {
    return Preconditions.checkNotNull(
        SelectContactModule.provideSelectContactAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
