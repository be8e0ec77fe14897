/*
 * Supplies MyAttendanceAdapter objects to Dagger. get() pulls a string list from the injected
 * provider and passes it to AttendanceListModule, then rejects a null adapter through
 * Preconditions.
 */
package com.talrivex.moduleattendance.di.provider;

import com.talrivex.moduleattendance.mvp.ui.adapter.MyAttendanceAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AttendanceAdapterFactory implements Factory<MyAttendanceAdapter> {
  private final Provider<List<String>> attendanceListProvider;

  public AttendanceAdapterFactory(Provider<List<String>> attendanceListProvider) {
    this.attendanceListProvider = attendanceListProvider;
  }

  @Override
  public MyAttendanceAdapter get() {
    // The provider is asked again on every call, so with AttendanceStringListFactory behind it
    // each adapter receives its own new empty list.
    return provideAttendanceAdapter(attendanceListProvider.get());
  }

  public static AttendanceAdapterFactory create(Provider<List<String>> attendanceListProvider) {
    return new AttendanceAdapterFactory(attendanceListProvider);
  }

  public static MyAttendanceAdapter provideAttendanceAdapter(List<String> list) {
    return Preconditions.checkNotNull(AttendanceListModule.provideAttendanceAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
