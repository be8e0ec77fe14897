/*
 * Builds a FuncModuleAdapter through FuncModuleModule2.provideFuncModuleAdapter, which wraps the
 * given list in a new adapter; the list comes from the injected provider on each get().
 */
package com.talrivex.modulemine.di.factory;

import com.talrivex.modulemine.mvp.ui.adapter.FuncModuleAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;

public final class FuncModuleAdapterModuleFactory implements Factory<FuncModuleAdapter> {
  private final Provider<List<FuncModuleInfo>> listProvider;

  public FuncModuleAdapterModuleFactory(Provider<List<FuncModuleInfo>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public FuncModuleAdapter get() {
    return provideFuncModuleAdapterFromModule(listProvider.get());
  }

  public static FuncModuleAdapterModuleFactory create(Provider<List<FuncModuleInfo>> listProvider) {
    return new FuncModuleAdapterModuleFactory(listProvider);
  }

  /**
   * The list instance from the provider goes straight into the adapter constructor, so with
   * EmptyFuncModuleListFactory as the provider each adapter starts with its own empty list; a null
   * adapter raises NullPointerException.
   */
  public static FuncModuleAdapter provideFuncModuleAdapterFromModule(List<FuncModuleInfo> list) {
    return Preconditions.checkNotNull(FuncModuleModule2.provideFuncModuleAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
