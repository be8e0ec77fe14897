/*
 * Supplies a MeetingRoomAdapter for injection: get takes a room list from the held provider,
 * passes it to MeetingRoomModule.provideRoomAdapter, and throws if that returns null.
 */
package com.talrivex.modulemeeting.di.provider;

import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingRoomAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;

public final class MeetingRoomAdapterFactory implements Factory<MeetingRoomAdapter> {
  /**
   * Queried on every get; adapters share a list only if this provider hands out the same one,
   * which MeetingRoomListFactory does not.
   */
  private final Provider<List<MeetingRoomInfo>> listProvider;

  public MeetingRoomAdapterFactory(Provider<List<MeetingRoomInfo>> listProvider) {
    this.listProvider = listProvider;
  }

  public static MeetingRoomAdapterFactory create(Provider<List<MeetingRoomInfo>> listProvider) {
    return new MeetingRoomAdapterFactory(listProvider);
  }

  public static MeetingRoomAdapter provideRoomAdapter(List<MeetingRoomInfo> list) {
    // Static entry point; a null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(MeetingRoomModule.provideRoomAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MeetingRoomAdapter get() {
    return provideRoomAdapter(this.listProvider.get());
  }
}
