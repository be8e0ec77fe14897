/*
 * Supplies QingjiaListAdapter objects to Dagger. get() fetches a List<Object> from its provider,
 * and QingjiaListModule builds the adapter over it.
 */
package com.talrivex.moduleattendance.di.provider;

import com.talrivex.moduleattendance.mvp.ui.adapter.QingjiaListAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QingjiaAdapterFactory implements Factory<QingjiaListAdapter> {
  private final Provider<List<Object>> qingjiaListProvider;

  public QingjiaAdapterFactory(Provider<List<Object>> qingjiaListProvider) {
    this.qingjiaListProvider = qingjiaListProvider;
  }

  @Override
  public QingjiaListAdapter get() {
    return provideQingjiaAdapter(qingjiaListProvider.get());
  }

  public static QingjiaAdapterFactory create(Provider<List<Object>> qingjiaListProvider) {
    return new QingjiaAdapterFactory(qingjiaListProvider);
  }

  public static QingjiaListAdapter provideQingjiaAdapter(List<Object> list) {
    // Fails fast with NullPointerException and this message if the module returns null, so callers
    // of this method never get a null adapter.
    return Preconditions.checkNotNull(QingjiaListModule.provideQingjiaAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
