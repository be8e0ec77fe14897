/*
 * Builds a fresh FuncModuleAdapter on every get() from the provider's current list, going through
 * FuncModuleModule.provideFuncModuleAdapterCopy. That method has the same body as
 * provideFuncModuleAdapter, so this factory's output matches FuncModuleAdapterCopyFactory's. A
 * null from the module throws NullPointerException.
 */
package com.talrivex.modulemine.di.factory;

import com.talrivex.modulemine.mvp.ui.adapter.FuncModuleAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;

public final class FuncModuleAdapterFactory implements Factory<FuncModuleAdapter> {
  private final Provider<List<FuncModuleInfo>> listProvider;

  public FuncModuleAdapterFactory(Provider<List<FuncModuleInfo>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public FuncModuleAdapter get() {
    return provideFuncModuleAdapter(listProvider.get());
  }

  public static FuncModuleAdapterFactory create(Provider<List<FuncModuleInfo>> listProvider) {
    return new FuncModuleAdapterFactory(listProvider);
  }

  public static FuncModuleAdapter provideFuncModuleAdapter(List<FuncModuleInfo> list) {
    return Preconditions.checkNotNull(FuncModuleModule.provideFuncModuleAdapterCopy(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
