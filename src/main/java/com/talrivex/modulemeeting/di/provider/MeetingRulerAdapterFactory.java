/*
 * Supplies a MeetingRulerAdapter for injection: get takes a User list from the held provider,
 * passes it to MeetingRulerModule.provideRulerAdapter, and throws if that returns null.
 */
package com.talrivex.modulemeeting.di.provider;

import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingRulerAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public final class MeetingRulerAdapterFactory implements Factory<MeetingRulerAdapter> {
  /**
   * Queried on every get; with MeetingRulerListFactory behind it, each adapter receives its own
   * new list.
   */
  private final Provider<List<User>> listProvider;

  public MeetingRulerAdapterFactory(Provider<List<User>> listProvider) {
    this.listProvider = listProvider;
  }

  public static MeetingRulerAdapterFactory create(Provider<List<User>> listProvider) {
    return new MeetingRulerAdapterFactory(listProvider);
  }

  public static MeetingRulerAdapter provideRulerAdapter(List<User> list) {
    // Static entry point; a null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(MeetingRulerModule.provideRulerAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MeetingRulerAdapter get() {
    return provideRulerAdapter(this.listProvider.get());
  }
}
