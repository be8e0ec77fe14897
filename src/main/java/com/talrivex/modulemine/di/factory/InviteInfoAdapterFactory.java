/*
 * Produces an InviteInfoAdapter over a List of VisitorItemBean: get() reads the list from the
 * injected provider and passes it to InviteInfoModule.provideInviteInfoAdapter, which constructs a
 * new adapter around it.
 */
package com.talrivex.modulemine.di.factory;

import com.talrivex.modulemine.mvp.ui.adapter.InviteInfoAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.mine.bean.VisitorItemBean;

/**
 * 邀请页面的提供器
 */
public final class InviteInfoAdapterFactory implements Factory<InviteInfoAdapter> {
  /**
   * With VisitorItemListFactory as the source, each get() receives a new empty list.
   */
  private final Provider<List<VisitorItemBean>> listProvider;

  public InviteInfoAdapterFactory(Provider<List<VisitorItemBean>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public InviteInfoAdapter get() {
    return provideInviteInfoAdapter(listProvider.get());
  }

  public static InviteInfoAdapterFactory create(Provider<List<VisitorItemBean>> listProvider) {
    return new InviteInfoAdapterFactory(listProvider);
  }

  /**
   * A null adapter throws NullPointerException; the module method itself returns a new instance
   * every time.
   */
  public static InviteInfoAdapter provideInviteInfoAdapter(List<VisitorItemBean> list) {
    return Preconditions.checkNotNull(InviteInfoModule.provideInviteInfoAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
