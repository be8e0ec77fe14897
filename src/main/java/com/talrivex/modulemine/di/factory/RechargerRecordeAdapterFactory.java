/*
 * Creates a RechargerRecordeAdapter by pulling a list from the injected provider on each get() and
 * handing it to RechargeRecordModule.provideRechargerRecordeAdapter, with a null result turned
 * into NullPointerException.
 */
package com.talrivex.modulemine.di.factory;

import com.talrivex.modulemine.mvp.ui.adapter.RechargerRecordeAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.mine.bean.RechargeItemBean;

/**
 * 充值记录的提供
 */
public final class RechargerRecordeAdapterFactory implements Factory<RechargerRecordeAdapter> {
  /**
   * Not cached: every get() asks the provider again, so the adapter's list is new whenever the
   * provider returns new lists, as RechargeItemListFactory does.
   */
  private final Provider<List<RechargeItemBean>> listProvider;

  public RechargerRecordeAdapterFactory(Provider<List<RechargeItemBean>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public RechargerRecordeAdapter get() {
    return provideRechargerRecordeAdapterValue(listProvider.get());
  }

  public static RechargerRecordeAdapterFactory create(Provider<List<RechargeItemBean>> listProvider) {
    return new RechargerRecordeAdapterFactory(listProvider);
  }

  public static RechargerRecordeAdapter provideRechargerRecordeAdapterValue(
      List<RechargeItemBean> list) {
    return Preconditions.checkNotNull(RechargeRecordModule.provideRechargerRecordeAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
