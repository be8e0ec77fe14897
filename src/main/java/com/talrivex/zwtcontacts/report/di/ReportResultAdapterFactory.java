/*
 * Supplies a ReportResultAdapter for Dagger. get() pulls a QuestionListBean list from its provider
 * and passes it to ReportResultModule, which wraps the list in a new adapter.
 */
package com.talrivex.zwtcontacts.report.di;

import com.talrivex.zwtcontacts.mvp.ui.adapter.ReportResultAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.app.bean.ReportInfo;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportResultAdapterFactory implements Factory<ReportResultAdapter> {
  private final Provider<List<ReportInfo.QuestionListBean>> listProvider;

  public ReportResultAdapterFactory(Provider<List<ReportInfo.QuestionListBean>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public ReportResultAdapter get() {
    // The list provider is queried on each call, so each adapter receives whatever list that
    // provider returns at this moment.
    return provideReportResultAdapter(listProvider.get());
  }

  public static ReportResultAdapterFactory create(
      Provider<List<ReportInfo.QuestionListBean>> listProvider) {
    return new ReportResultAdapterFactory(listProvider);
  }

  public static ReportResultAdapter provideReportResultAdapter(List<ReportInfo.QuestionListBean> list) {
    // A null from the module is turned into a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(ReportResultModule.provideReportResultAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
