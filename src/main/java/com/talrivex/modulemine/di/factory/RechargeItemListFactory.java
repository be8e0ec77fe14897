/*
 * Supplies a List of RechargeItemBean via RechargeRecordModule.provideRechargeItemList, which
 * returns a new empty ArrayList each time, so no two get() calls share a list.
 */
package com.talrivex.modulemine.di.factory;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.mine.bean.RechargeItemBean;

/**
 * 充值记录的提供
 */
public final class RechargeItemListFactory implements Factory<List<RechargeItemBean>> {
  @Override
  public List<RechargeItemBean> get() {
    return provideRechargeItemListValue();
  }

  public static RechargeItemListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<RechargeItemBean> provideRechargeItemListValue() {
    return Preconditions.checkNotNull(RechargeRecordModule.provideRechargeItemList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Created once by the JVM when create() first touches this holder.
   */
  private static final class InstanceHolder {
    private static final RechargeItemListFactory INSTANCE = new RechargeItemListFactory();
  }
}
