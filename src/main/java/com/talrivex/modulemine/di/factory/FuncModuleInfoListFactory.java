/*
 * Singleton factory whose get() returns a new empty ArrayList of FuncModuleInfo on each call,
 * taken from FuncModuleModule.provideFuncModuleInfoListCopy and checked for null. The holder class
 * is initialized once by the JVM on the first getInstance() call.
 */
package com.talrivex.modulemine.di.factory;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;

public final class FuncModuleInfoListFactory implements Factory<List<FuncModuleInfo>> {
  private static final class InstanceHolder {
    private static final FuncModuleInfoListFactory INSTANCE = new FuncModuleInfoListFactory();
  }

  public static FuncModuleInfoListFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static List<FuncModuleInfo> provideFuncModuleInfoList() {
    return Preconditions.checkNotNull(FuncModuleModule.provideFuncModuleInfoListCopy(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<FuncModuleInfo> get() {
    return provideFuncModuleInfoList();
  }
}
