/*
 * Singleton factory whose get() returns a new empty UserErrorRecord list on each call, from
 * SendErrorRecordAdapterModule, throwing NullPointerException if that returns null. The holder
 * class is initialized once by the JVM, on the first getInstance() call.
 */
package com.talrivex.modulemine.di.factory;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;

public final class UserErrorRecordListFactory implements Factory<List<UserErrorRecord>> {
  private static final class InstanceHolder {
    private static final UserErrorRecordListFactory INSTANCE = new UserErrorRecordListFactory();
  }

  public static UserErrorRecordListFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static List<UserErrorRecord> provideUserErrorRecordList() {
    return Preconditions.checkNotNull(SendErrorRecordAdapterModule.provideUserErrorRecordList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<UserErrorRecord> get() {
    return provideUserErrorRecordList();
  }
}
