/*
 * Supplies a new empty List<Object> from QingjiaListModule on every get(), with one stateless
 * instance reached through getInstance().
 */
package com.talrivex.moduleattendance.di.provider;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QingjiaObjectListFactory implements Factory<List<Object>> {
  @Override
  public List<Object> get() {
    return provideQingjiaList();
  }

  public static QingjiaObjectListFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from the module raises NullPointerException here instead of reaching the caller.
   */
  public static List<Object> provideQingjiaList() {
    return Preconditions.checkNotNull(QingjiaListModule.provideQingjiaList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final QingjiaObjectListFactory INSTANCE = new QingjiaObjectListFactory();
  }
}
