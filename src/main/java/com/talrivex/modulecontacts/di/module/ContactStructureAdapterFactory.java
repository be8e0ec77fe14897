/*
 * Builds a ContactStructureDataAdapter for injection: get() takes a List of Object from the
 * provider and passes it to ContactStructureModule, which wraps it in a new adapter; a null result
 * raises NullPointerException.
 */
package com.talrivex.modulecontacts.di.module;

import com.talrivex.modulecontacts.mvp.ui.adapter.ContactStructureDataAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactStructureAdapterFactory implements Factory<ContactStructureDataAdapter> {
  private final Provider<List<Object>> listProvider;

  public ContactStructureAdapterFactory(Provider<List<Object>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public ContactStructureDataAdapter get() {
    return provideContactStructureAdapter(listProvider.get());
  }

  public static ContactStructureAdapterFactory create(Provider<List<Object>> listProvider) {
    return new ContactStructureAdapterFactory(listProvider);
  }

  /**
   * Static, so callers already holding a list can build the adapter without a provider; it does
   * the same null check as get().
   */
  public static ContactStructureDataAdapter provideContactStructureAdapter(List<Object> list) {
    return Preconditions.checkNotNull(
        ContactStructureModule.provideContactStructureAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
