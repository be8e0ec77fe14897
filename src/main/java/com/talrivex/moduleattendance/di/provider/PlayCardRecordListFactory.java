/*
 * Supplies a new empty PlayCardRecord list from PlayCardModule each time get() runs. Because the
 * factory keeps no state, one instance is shared.
 */
package com.talrivex.moduleattendance.di.provider;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.attendance.bean.PlayCardRecord;

public final class PlayCardRecordListFactory implements Factory<List<PlayCardRecord>> {
  @Override
  public List<PlayCardRecord> get() {
    return providePlayCardRecordList();
  }

  public static PlayCardRecordListFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static List<PlayCardRecord> providePlayCardRecordList() {
    return Preconditions.checkNotNull(PlayCardModule.providePlayCardRecordList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initialises this lazily and thread-safely on the first getInstance() call, so INSTANCE
   * is created only once.
   */
  private static final class InstanceHolder {
    private static final PlayCardRecordListFactory INSTANCE = new PlayCardRecordListFactory();
  }
}
