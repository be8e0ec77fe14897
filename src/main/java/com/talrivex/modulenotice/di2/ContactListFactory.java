/*
 * Singleton factory that hands out a new, empty ContactInfo list from ContactModule on each get
 * and rejects a null result.
 */
package com.talrivex.modulenotice.di2;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.notice.bean.ContactInfo;

public final class ContactListFactory implements Factory<List<ContactInfo>> {
  public static ContactListFactory getInstance() {
    return ContactListFactory.InstanceHolder.INSTANCE;
  }

  public static List<ContactInfo> provideContactList() {
    return Preconditions.checkNotNull(ContactModule.provideContactList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<ContactInfo> get() {
    return provideContactList();
  }

  /**
   * Holder idiom: INSTANCE is created on the first getInstance call, and class initialization
   * makes that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final ContactListFactory INSTANCE = new ContactListFactory();
  }
}
