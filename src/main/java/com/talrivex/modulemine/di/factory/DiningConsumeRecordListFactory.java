/*
 * Singleton factory whose get() returns a new, empty, mutable ArrayList from
 * DiningConsumeRecordModule on every call, throwing NullPointerException if that method returns
 * null. The nested holder class loads only on the first getInstance() call, and the JVM
 * initializes it once, so every caller gets the same factory object.
 */
package com.talrivex.modulemine.di.factory;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.mine.bean.DiningConsumeRecord;

public final class DiningConsumeRecordListFactory implements Factory<List<DiningConsumeRecord>> {
  private static final class InstanceHolder {
    private static final DiningConsumeRecordListFactory INSTANCE = new DiningConsumeRecordListFactory();
  }

  public static DiningConsumeRecordListFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static List<DiningConsumeRecord> provideDiningConsumeRecordList() {
    return Preconditions.checkNotNull(DiningConsumeRecordModule.provideDiningConsumeRecordList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<DiningConsumeRecord> get() {
    return provideDiningConsumeRecordList();
  }
}
