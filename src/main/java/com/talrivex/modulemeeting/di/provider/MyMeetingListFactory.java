/*
 * Supplies the MeetingInfo.ListBean list for injection through one shared factory instance that
 * delegates to MyMeetingModule.provideMyMeetingList and checks the result is not null.
 */
package com.talrivex.modulemeeting.di.provider;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingInfo;

public final class MyMeetingListFactory implements Factory<List<MeetingInfo.ListBean>> {
  public static MyMeetingListFactory create() {
    // The holder class creates the single instance on first use, and the JVM initialises it only
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static List<MeetingInfo.ListBean> provideMyMeetingList() {
    return Preconditions.checkNotNull(MyMeetingModule.provideMyMeetingList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<MeetingInfo.ListBean> get() {
    // Each call returns a new empty ArrayList.
    return provideMyMeetingList();
  }

  private static final class InstanceHolder {
    private static final MyMeetingListFactory INSTANCE = new MyMeetingListFactory();

    private InstanceHolder() {
    }
  }
}
