/*
 * Supplies a WorkDynamicAdapter for injection. It takes a row list from its provider and passes it
 * to WorkDynamicModule.provideAdapter, which wraps that list in a new adapter. When paired with
 * RowsBeanListFactory, the list starts empty. A null adapter is rejected through Preconditions.
 */
package com.talrivex.moduleworkdynamic.di.module;

import com.talrivex.moduleworkdynamic.mvp.ui.adapter.WorkDynamicAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonservice.workdynamic.bean.WorkPlan;

@SuppressWarnings("ALL")
public final class WorkDynamicAdapterFactory implements Factory<WorkDynamicAdapter> {
  private final Provider<List<WorkPlan.RowsBean>> listProvider;

  public WorkDynamicAdapterFactory(Provider<List<WorkPlan.RowsBean>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public WorkDynamicAdapter get() {
    // The provider is asked again on each call, so whether two adapters share one list depends on
    // how that provider is scoped.
    return proxyProvideAdapter(listProvider.get());
  }

  public static WorkDynamicAdapterFactory create(Provider<List<WorkPlan.RowsBean>> listProvider) {
    return new WorkDynamicAdapterFactory(listProvider);
  }

  public static WorkDynamicAdapter proxyProvideAdapter(List<WorkPlan.RowsBean> instance) {
    WorkDynamicAdapter adapter = WorkDynamicModule.provideAdapter(instance);
    Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
    return adapter;
  }
}
