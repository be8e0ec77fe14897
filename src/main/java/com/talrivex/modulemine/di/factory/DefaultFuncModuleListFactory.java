/*
 * Supplies a List of FuncModuleInfo by delegating to
 * FuncModuleCopyModule.provideFuncModuleInfoList, either through get() on the shared instance or
 * through the static method directly.
 */
package com.talrivex.modulemine.di.factory;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;

public final class DefaultFuncModuleListFactory implements Factory<List<FuncModuleInfo>> {
  @Override
  public List<FuncModuleInfo> get() {
    return provideDefaultFuncModuleList();
  }

  public static DefaultFuncModuleListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null result from the module method becomes a NullPointerException carrying the given
   * message.
   */
  public static List<FuncModuleInfo> provideDefaultFuncModuleList() {
    return Preconditions.checkNotNull(FuncModuleCopyModule.provideFuncModuleInfoList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM builds this holder, and so the single instance, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final DefaultFuncModuleListFactory INSTANCE = new DefaultFuncModuleListFactory();
  }
}
