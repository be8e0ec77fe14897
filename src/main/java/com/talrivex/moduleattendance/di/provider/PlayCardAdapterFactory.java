/*
 * Supplies PlayCardRecordAdapter objects to Dagger. Each get() takes a PlayCardRecord list from
 * the provider and lets PlayCardModule wrap it in an adapter. A null result becomes a
 * NullPointerException.
 */
package com.talrivex.moduleattendance.di.provider;

import com.talrivex.moduleattendance.mvp.ui.adapter.PlayCardRecordAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.attendance.bean.PlayCardRecord;

public final class PlayCardAdapterFactory implements Factory<PlayCardRecordAdapter> {
  private final Provider<List<PlayCardRecord>> playCardListProvider;

  public PlayCardAdapterFactory(Provider<List<PlayCardRecord>> playCardListProvider) {
    this.playCardListProvider = playCardListProvider;
  }

  @Override
  public PlayCardRecordAdapter get() {
    // The list comes from the provider on every call; when PlayCardRecordListFactory is behind it,
    // each adapter starts with its own empty ArrayList.
    return providePlayCardRecordAdapter(playCardListProvider.get());
  }

  public static PlayCardAdapterFactory create(
      Provider<List<PlayCardRecord>> playCardListProvider) {
    return new PlayCardAdapterFactory(playCardListProvider);
  }

  public static PlayCardRecordAdapter providePlayCardRecordAdapter(List<PlayCardRecord> list) {
    return Preconditions.checkNotNull(PlayCardModule.providePlayCardRecordAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
