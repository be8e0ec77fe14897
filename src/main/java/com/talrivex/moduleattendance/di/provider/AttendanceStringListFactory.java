/*
 * Supplies a new empty string list from AttendanceListModule on every get(). The factory is
 * stateless and shared through getInstance().
 */
package com.talrivex.moduleattendance.di.provider;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AttendanceStringListFactory implements Factory<List<String>> {
  @Override
  public List<String> get() {
    return provideAttendanceStringList();
  }

  public static AttendanceStringListFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException with the given message if the module ever returns null, instead of
   * passing null on.
   */
  public static List<String> provideAttendanceStringList() {
    return Preconditions.checkNotNull(AttendanceListModule.provideAttendanceList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final AttendanceStringListFactory INSTANCE = new AttendanceStringListFactory();
  }
}
