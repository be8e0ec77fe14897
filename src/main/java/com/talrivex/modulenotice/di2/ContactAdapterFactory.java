/*
 * Supplies a ReceiveContactAdapter built over a contact list drawn from the injected provider.
 * Both get and the static method go through ContactModule and reject a null result.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.mvp.ui.adapter.ReceiveContactAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.notice.bean.ContactInfo;

public final class ContactAdapterFactory implements Factory<ReceiveContactAdapter> {
  private final Provider<List<ContactInfo>> listProvider;

  public ContactAdapterFactory(Provider<List<ContactInfo>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public ReceiveContactAdapter get() {
    // Asks listProvider on every call, so unless that provider caches, each adapter receives a
    // different list.
    return provideContactAdapter(listProvider.get());
  }

  public static ContactAdapterFactory create(Provider<List<ContactInfo>> listProvider) {
    return new ContactAdapterFactory(listProvider);
  }

  public static ReceiveContactAdapter provideContactAdapter(List<ContactInfo> list) {
    // Throws NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(ContactModule.provideContactAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
