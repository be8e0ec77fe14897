/*
 * Supplies an empty List<Object> from AttendanceDetailModule each time get() is called. It holds
 * no state, so one shared instance serves every caller.
 */
package com.talrivex.moduleattendance.di.provider;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AttendanceDetailListFactory implements Factory<List<Object>> {
  @Override
  public List<Object> get() {
    return provideAttendanceDetailList();
  }

  public static AttendanceDetailListFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static List<Object> provideAttendanceDetailList() {
    return Preconditions.checkNotNull(AttendanceDetailModule.provideAttendanceDetailList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Lazy holder: the JVM creates INSTANCE once, thread-safely, on the first getInstance() call.
   */
  private static final class InstanceHolder {
    private static final AttendanceDetailListFactory INSTANCE = new AttendanceDetailListFactory();
  }
}
