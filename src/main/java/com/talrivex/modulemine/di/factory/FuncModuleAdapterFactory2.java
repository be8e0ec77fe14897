/*
 * Builds a FuncModuleAdapter from a list pulled out of an injected provider, delegating
 * construction to FuncModuleCopyModule.provideFuncModuleAdapter and rejecting a null result.
 */
package com.talrivex.modulemine.di.factory;

import com.talrivex.modulemine.mvp.ui.adapter.FuncModuleAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;

public final class FuncModuleAdapterFactory2 implements Factory<FuncModuleAdapter> {
  /**
   * Queried once per get(), so the list each adapter receives depends on what the provider
   * returns.
   */
  private final Provider<List<FuncModuleInfo>> listProvider;

  public FuncModuleAdapterFactory2(Provider<List<FuncModuleInfo>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public FuncModuleAdapter get() {
    return provideFuncModuleAdapter(listProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the list factories' shared instance, because each
   * one holds its own provider.
   */
  public static FuncModuleAdapterFactory2 create(Provider<List<FuncModuleInfo>> listProvider) {
    return new FuncModuleAdapterFactory2(listProvider);
  }

  public static FuncModuleAdapter provideFuncModuleAdapter(List<FuncModuleInfo> list) {
    return Preconditions.checkNotNull(FuncModuleCopyModule.provideFuncModuleAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
