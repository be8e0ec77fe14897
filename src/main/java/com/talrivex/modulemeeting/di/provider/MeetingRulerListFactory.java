/*
 * Supplies the User list for injection through one shared factory instance that delegates to
 * MeetingRulerModule.provideRulerList and checks the result is not null.
 */
package com.talrivex.modulemeeting.di.provider;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public final class MeetingRulerListFactory implements Factory<List<User>> {
  public static MeetingRulerListFactory create() {
    // The holder class creates the single instance on first use, and the JVM initialises it only
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static List<User> provideRulerList() {
    return Preconditions.checkNotNull(MeetingRulerModule.provideRulerList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<User> get() {
    // Each call returns a new empty list.
    return provideRulerList();
  }

  private static final class InstanceHolder {
    private static final MeetingRulerListFactory INSTANCE = new MeetingRulerListFactory();

    private InstanceHolder() {
    }
  }
}
