/*
 * Supplies the untyped item list for the manage adapter through one shared factory instance,
 * delegating to MeetingManageModule and checking the result is not null.
 */
package com.talrivex.modulemeeting.di.provider;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeetingManageItemsFactory implements Factory<List<Object>> {
  public static MeetingManageItemsFactory create() {
    // The instance is created once, on first use, by the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static List<Object> provideManageList() {
    return Preconditions.checkNotNull(MeetingManageModule.provideManageList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<Object> get() {
    // Returns a fresh empty list on each call.
    return provideManageList();
  }

  private static final class InstanceHolder {
    private static final MeetingManageItemsFactory INSTANCE = new MeetingManageItemsFactory();

    private InstanceHolder() {
    }
  }
}
