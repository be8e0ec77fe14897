/*
 * Singleton factory that hands out a new empty ArrayList on each get(), taken from
 * DiningConsumeRecordCopyModule and checked for null. The holder class is initialized by the JVM
 * on the first getInstance() call, so one factory object serves all callers while the lists it
 * returns are never shared.
 */
package com.talrivex.modulemine.di.factory;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.mine.bean.DiningConsumeRecord;

public final class DiningConsumeRecordListSupplier implements Factory<List<DiningConsumeRecord>> {
  private static final class InstanceHolder {
    private static final DiningConsumeRecordListSupplier INSTANCE = new DiningConsumeRecordListSupplier();
  }

  public static DiningConsumeRecordListSupplier getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static List<DiningConsumeRecord> provideDiningConsumeRecordList() {
    return Preconditions.checkNotNull(DiningConsumeRecordCopyModule.provideDiningConsumeRecordList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<DiningConsumeRecord> get() {
    return provideDiningConsumeRecordList();
  }
}
