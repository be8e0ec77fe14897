/*
 * Supplies a List of FuncModuleInfo from FuncModuleCopyModule.provideFuncModuleInfoListCopy,
 * wrapped in a null check that throws NullPointerException with the given message.
 */
package com.talrivex.modulemine.di.factory;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;

public final class FuncModuleInfoListFactory2 implements Factory<List<FuncModuleInfo>> {
  @Override
  public List<FuncModuleInfo> get() {
    return provideFuncModuleInfoList();
  }

  /**
   * Hands back the single holder instance; the factory has no fields, so one instance serves every
   * caller.
   */
  public static FuncModuleInfoListFactory2 create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<FuncModuleInfo> provideFuncModuleInfoList() {
    return Preconditions.checkNotNull(FuncModuleCopyModule.provideFuncModuleInfoListCopy(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final FuncModuleInfoListFactory2 INSTANCE = new FuncModuleInfoListFactory2();
  }
}
