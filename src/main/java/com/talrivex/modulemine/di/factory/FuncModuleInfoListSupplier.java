/*
 * Singleton factory that returns a new empty FuncModuleInfo list on every get(), via
 * FuncModuleModule.provideFuncModuleInfoList, with a null check. The holder idiom creates the
 * single factory object lazily, on the first getInstance() call.
 */
package com.talrivex.modulemine.di.factory;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;

public final class FuncModuleInfoListSupplier implements Factory<List<FuncModuleInfo>> {
  private static final class InstanceHolder {
    private static final FuncModuleInfoListSupplier INSTANCE = new FuncModuleInfoListSupplier();
  }

  public static FuncModuleInfoListSupplier getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static List<FuncModuleInfo> provideFuncModuleInfoList() {
    return Preconditions.checkNotNull(FuncModuleModule.provideFuncModuleInfoList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<FuncModuleInfo> get() {
    return provideFuncModuleInfoList();
  }
}
