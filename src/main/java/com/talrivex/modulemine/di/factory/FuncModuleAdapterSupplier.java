/*
 * Produces a new FuncModuleAdapter per get() from the injected list provider. It delegates to
 * FuncModuleCopyModule.provideFuncModuleAdapterCopy and throws NullPointerException if that
 * returns null. The static provideFuncModuleAdapter lets callers build an adapter from a list they
 * already hold, without a factory instance.
 */
package com.talrivex.modulemine.di.factory;

import com.talrivex.modulemine.mvp.ui.adapter.FuncModuleAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;

public final class FuncModuleAdapterSupplier implements Factory<FuncModuleAdapter> {
  private final Provider<List<FuncModuleInfo>> listProvider;

  public FuncModuleAdapterSupplier(Provider<List<FuncModuleInfo>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public FuncModuleAdapter get() {
    return provideFuncModuleAdapter(listProvider.get());
  }

  public static FuncModuleAdapterSupplier create(Provider<List<FuncModuleInfo>> listProvider) {
    return new FuncModuleAdapterSupplier(listProvider);
  }

  public static FuncModuleAdapter provideFuncModuleAdapter(List<FuncModuleInfo> list) {
    return Preconditions.checkNotNull(FuncModuleCopyModule.provideFuncModuleAdapterCopy(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
