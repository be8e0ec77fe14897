/*
 * Singleton factory returning a new empty UserErrorRecord list per get(), taken from
 * SendErrorRecordListModule and checked for null. The nested holder class creates the single
 * factory object lazily, on the first getInstance() call.
 */
package com.talrivex.modulemine.di.factory;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;

public final class UserErrorRecordListSupplier implements Factory<List<UserErrorRecord>> {
  private static final class InstanceHolder {
    private static final UserErrorRecordListSupplier INSTANCE = new UserErrorRecordListSupplier();
  }

  public static UserErrorRecordListSupplier getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static List<UserErrorRecord> provideUserErrorRecordList() {
    return Preconditions.checkNotNull(SendErrorRecordListModule.provideUserErrorRecordList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<UserErrorRecord> get() {
    return provideUserErrorRecordList();
  }
}
