/*
 * Supplies a ReportInfoAdapter for Dagger. get() pulls a row list from the provider and passes it
 * to ReportInfoModule, which wraps the list in a new adapter.
 */
package com.talrivex.zwtcontacts.report.di;

import com.talrivex.zwtcontacts.mvp.ui.adapter.ReportInfoAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.app.bean.ReportMultipleItem;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportInfoAdapterFactory implements Factory<ReportInfoAdapter> {
  private final Provider<List<ReportMultipleItem>> listProvider;

  public ReportInfoAdapterFactory(Provider<List<ReportMultipleItem>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public ReportInfoAdapter get() {
    // The list provider is queried on each call, so the adapter receives whatever list that
    // provider returns at this moment.
    return provideReportInfoAdapter(listProvider.get());
  }

  public static ReportInfoAdapterFactory create(Provider<List<ReportMultipleItem>> listProvider) {
    return new ReportInfoAdapterFactory(listProvider);
  }

  public static ReportInfoAdapter provideReportInfoAdapter(List<ReportMultipleItem> list) {
    // A null from the module is turned into a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(ReportInfoModule.provideReportInfoAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
