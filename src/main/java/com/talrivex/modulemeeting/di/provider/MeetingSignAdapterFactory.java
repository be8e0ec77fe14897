/*
 * Supplies a MeetingSignListAdapter for injection: get takes a MeetingSign list from the held
 * provider, passes it to MeetingSignModule.provideSignAdapter, and throws if that returns null.
 */
package com.talrivex.modulemeeting.di.provider;

import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingSignListAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingSign;

public final class MeetingSignAdapterFactory implements Factory<MeetingSignListAdapter> {
  /**
   * Queried on every get; adapters share a list only if this provider returns the same one, which
   * MeetingSignListFactory does not.
   */
  private final Provider<List<MeetingSign>> listProvider;

  public MeetingSignAdapterFactory(Provider<List<MeetingSign>> listProvider) {
    this.listProvider = listProvider;
  }

  public static MeetingSignAdapterFactory create(Provider<List<MeetingSign>> listProvider) {
    return new MeetingSignAdapterFactory(listProvider);
  }

  public static MeetingSignListAdapter provideSignAdapter(List<MeetingSign> list) {
    // Static entry point; a null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(MeetingSignModule.provideSignAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MeetingSignListAdapter get() {
    return provideSignAdapter(this.listProvider.get());
  }
}
