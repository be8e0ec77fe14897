/*
 * Supplies the MeetingSign list for injection through one shared factory instance that delegates
 * to MeetingSignModule.provideSignList and checks the result is not null.
 */
package com.talrivex.modulemeeting.di.provider;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingSign;

public final class MeetingSignListFactory implements Factory<List<MeetingSign>> {
  public static MeetingSignListFactory create() {
    // The holder class creates the single instance on first use, and the JVM initialises it only
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static List<MeetingSign> provideSignList() {
    return Preconditions.checkNotNull(MeetingSignModule.provideSignList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<MeetingSign> get() {
    // Each call yields a new empty list.
    return provideSignList();
  }

  private static final class InstanceHolder {
    private static final MeetingSignListFactory INSTANCE = new MeetingSignListFactory();

    private InstanceHolder() {
    }
  }
}
