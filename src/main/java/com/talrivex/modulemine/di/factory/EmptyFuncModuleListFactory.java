/*
 * Supplies the List of FuncModuleInfo built by FuncModuleModule2.provideFuncModuleList, which
 * returns a new empty ArrayList on each call, so every get() yields a separate list.
 */
package com.talrivex.modulemine.di.factory;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;

public final class EmptyFuncModuleListFactory implements Factory<List<FuncModuleInfo>> {
  @Override
  public List<FuncModuleInfo> get() {
    return provideEmptyFuncModuleList();
  }

  public static EmptyFuncModuleListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNull turns a null result into a NullPointerException with the given message.
   */
  public static List<FuncModuleInfo> provideEmptyFuncModuleList() {
    return Preconditions.checkNotNull(FuncModuleModule2.provideFuncModuleList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final EmptyFuncModuleListFactory INSTANCE = new EmptyFuncModuleListFactory();
  }
}
