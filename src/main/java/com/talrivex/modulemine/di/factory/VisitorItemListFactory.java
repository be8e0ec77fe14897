/*
 * Supplies a new empty List of VisitorItemBean from InviteInfoModule.provideVisitorItemList,
 * checked for null; its element type matches what InviteInfoAdapterFactory's provider expects.
 */
package com.talrivex.modulemine.di.factory;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.mine.bean.VisitorItemBean;

/**
 * 邀请页面的提供器
 */
public final class VisitorItemListFactory implements Factory<List<VisitorItemBean>> {
  @Override
  public List<VisitorItemBean> get() {
    return provideVisitorItemListValue();
  }

  /**
   * Returns the one shared holder instance; the factory has no fields, so every caller can use the
   * same one.
   */
  public static VisitorItemListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<VisitorItemBean> provideVisitorItemListValue() {
    return Preconditions.checkNotNull(InviteInfoModule.provideVisitorItemList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final VisitorItemListFactory INSTANCE = new VisitorItemListFactory();
  }
}
