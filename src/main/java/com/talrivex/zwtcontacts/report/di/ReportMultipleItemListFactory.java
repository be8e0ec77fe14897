/*
 * Singleton Dagger factory whose get() returns a new empty ReportMultipleItem list from
 * ReportInfoModule, rejecting null through Preconditions.
 */
package com.talrivex.zwtcontacts.report.di;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.app.bean.ReportMultipleItem;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportMultipleItemListFactory implements Factory<List<ReportMultipleItem>> {
  @Override
  public List<ReportMultipleItem> get() {
    return provideReportMultipleItems();
  }

  public static ReportMultipleItemListFactory create() {
    // Every call returns the same instance, which is created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  // The factory is shared, but each call still yields a distinct list.
  public static List<ReportMultipleItem> provideReportMultipleItems() {
    return Preconditions.checkNotNull(ReportInfoModule.provideReportMultipleItems(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ReportMultipleItemListFactory INSTANCE = new ReportMultipleItemListFactory();
  }
}
