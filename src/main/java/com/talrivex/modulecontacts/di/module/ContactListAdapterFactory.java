/*
 * Builds a ContactListAdapter for injection: get() first pulls a List of IExpandable from the
 * injected provider, then hands it to ContactListModule, and a null adapter is turned into a
 * NullPointerException.
 */
package com.talrivex.modulecontacts.di.module;

import com.chad.library.adapter.base.entity.IExpandable;
import com.talrivex.modulecontacts.mvp.ui.adapter.ContactListAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactListAdapterFactory implements Factory<ContactListAdapter> {
  /**
   * Queried once per get(), so each adapter receives whatever list the provider yields at that
   * call.
   */
  private final Provider<List<IExpandable>> listProvider;

  public ContactListAdapterFactory(Provider<List<IExpandable>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public ContactListAdapter get() {
    return provideContactListAdapter(listProvider.get());
  }

  public static ContactListAdapterFactory create(Provider<List<IExpandable>> listProvider) {
    return new ContactListAdapterFactory(listProvider);
  }

  public static ContactListAdapter provideContactListAdapter(List<IExpandable> list) {
    return Preconditions.checkNotNull(
        ContactListModule.provideContactListAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
