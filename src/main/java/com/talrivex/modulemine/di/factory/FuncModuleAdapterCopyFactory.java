/*
 * Creates a new FuncModuleAdapter on each get(), passing the list currently returned by the
 * injected provider to FuncModuleModule.provideFuncModuleAdapter. A null result becomes a
 * NullPointerException with the message shown. No caching happens here; sharing one adapter
 * requires a caching wrapper around this factory.
 */
package com.talrivex.modulemine.di.factory;

import com.talrivex.modulemine.mvp.ui.adapter.FuncModuleAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;

public final class FuncModuleAdapterCopyFactory implements Factory<FuncModuleAdapter> {
  private final Provider<List<FuncModuleInfo>> listProvider;

  public FuncModuleAdapterCopyFactory(Provider<List<FuncModuleInfo>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public FuncModuleAdapter get() {
    return provideFuncModuleAdapter(listProvider.get());
  }

  public static FuncModuleAdapterCopyFactory create(Provider<List<FuncModuleInfo>> listProvider) {
    return new FuncModuleAdapterCopyFactory(listProvider);
  }

  public static FuncModuleAdapter provideFuncModuleAdapter(List<FuncModuleInfo> list) {
    return Preconditions.checkNotNull(FuncModuleModule.provideFuncModuleAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
