/*
 * DaggerSendErrorRecordComponent uses this singleton factory, wrapped in DoubleCheck, as the
 * source of its shared list. Each raw get() returns a new empty ArrayList from
 * SendErrorRecordBackupModule, so one list is shared only through that wrapper. A null result
 * throws NullPointerException.
 */
package com.talrivex.modulemine.di.factory;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;

public final class UserErrorRecordListProvider implements Factory<List<UserErrorRecord>> {
  private static final class InstanceHolder {
    private static final UserErrorRecordListProvider INSTANCE = new UserErrorRecordListProvider();
  }

  public static UserErrorRecordListProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static List<UserErrorRecord> provideUserErrorRecordList() {
    return Preconditions.checkNotNull(SendErrorRecordBackupModule.provideUserErrorRecordList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<UserErrorRecord> get() {
    return provideUserErrorRecordList();
  }
}
