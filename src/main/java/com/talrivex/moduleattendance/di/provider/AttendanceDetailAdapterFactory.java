/*
 * Supplies MyAttendanceDetailAdapter objects to Dagger by reading a List<Object> from its provider
 * and passing it to AttendanceDetailModule. A null adapter raises NullPointerException with the
 * message below.
 */
package com.talrivex.moduleattendance.di.provider;

import com.talrivex.moduleattendance.mvp.ui.adapter.MyAttendanceDetailAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AttendanceDetailAdapterFactory implements Factory<MyAttendanceDetailAdapter> {
  private final Provider<List<Object>> detailListProvider;

  public AttendanceDetailAdapterFactory(Provider<List<Object>> detailListProvider) {
    this.detailListProvider = detailListProvider;
  }

  @Override
  public MyAttendanceDetailAdapter get() {
    // No adapter is cached: each call fetches the list anew and builds a fresh adapter around
    // whatever list the provider returns at that moment.
    return provideAttendanceDetailAdapter(detailListProvider.get());
  }

  public static AttendanceDetailAdapterFactory create(Provider<List<Object>> detailListProvider) {
    return new AttendanceDetailAdapterFactory(detailListProvider);
  }

  public static MyAttendanceDetailAdapter provideAttendanceDetailAdapter(List<Object> list) {
    return Preconditions.checkNotNull(AttendanceDetailModule.provideAttendanceDetailAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
