/*
 * Supplies a MeetingManageAdapter for injection: get takes a list from the held provider, passes
 * it to MeetingManageModule.provideManageAdapter, and throws if that returns null.
 */
package com.talrivex.modulemeeting.di.provider;

import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingManageAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MeetingManageAdapterFactory implements Factory<MeetingManageAdapter> {
  /**
   * Asked for a list on every get; with MeetingManageItemsFactory behind it each adapter gets its
   * own new list.
   */
  private final Provider<List<Object>> listProvider;

  public MeetingManageAdapterFactory(Provider<List<Object>> listProvider) {
    this.listProvider = listProvider;
  }

  public static MeetingManageAdapterFactory create(Provider<List<Object>> listProvider) {
    return new MeetingManageAdapterFactory(listProvider);
  }

  public static MeetingManageAdapter provideManageAdapter(List<Object> list) {
    // Static so callers can build the adapter directly; a null from the module raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(MeetingManageModule.provideManageAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MeetingManageAdapter get() {
    return provideManageAdapter(this.listProvider.get());
  }
}
