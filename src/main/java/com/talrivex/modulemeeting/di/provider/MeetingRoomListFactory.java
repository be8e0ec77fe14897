/*
 * Supplies the room list for injection through one shared factory instance that delegates to
 * MeetingRoomModule.provideRoomList and checks the result is not null.
 */
package com.talrivex.modulemeeting.di.provider;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;

public final class MeetingRoomListFactory implements Factory<List<MeetingRoomInfo>> {
  public static MeetingRoomListFactory create() {
    // The holder class creates the instance lazily and the JVM initialises it only once.
    return InstanceHolder.INSTANCE;
  }

  public static List<MeetingRoomInfo> provideRoomList() {
    return Preconditions.checkNotNull(MeetingRoomModule.provideRoomList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<MeetingRoomInfo> get() {
    // Each call yields a new empty ArrayList.
    return provideRoomList();
  }

  private static final class InstanceHolder {
    private static final MeetingRoomListFactory INSTANCE = new MeetingRoomListFactory();

    private InstanceHolder() {
    }
  }
}
