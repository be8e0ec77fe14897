/*
 * Provides the row list for injection by calling WorkDynamicModule.provideRowsList, which returns
 * a new empty ArrayList on each call. A null result is rejected through Preconditions.
 */
package com.talrivex.moduleworkdynamic.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import me.jessyan.armscomponent.commonservice.workdynamic.bean.WorkPlan;

@SuppressWarnings("ALL")
public final class RowsBeanListFactory implements Factory<List<WorkPlan.RowsBean>> {
  @Override
  public List<WorkPlan.RowsBean> get() {
    return proxyProvideRowsList();
  }

  public static RowsBeanListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<WorkPlan.RowsBean> proxyProvideRowsList() {
    List<WorkPlan.RowsBean> list = WorkDynamicModule.provideRowsList();
    Preconditions.checkNotNull(list, "Cannot return null from a non-@Nullable @Provides method");
    return list;
  }

  /**
   * Holder idiom: the one stateless factory is created on the first create() call and shared after
   * that.
   */
  private static final class InstanceHolder {
    private static final RowsBeanListFactory INSTANCE = new RowsBeanListFactory();
  }
}
