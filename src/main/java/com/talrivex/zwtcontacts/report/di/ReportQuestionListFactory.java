/*
 * Singleton Dagger factory whose get() returns a new empty QuestionListBean list from
 * ReportResultModule, rejecting null through Preconditions.
 */
package com.talrivex.zwtcontacts.report.di;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.app.bean.ReportInfo;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportQuestionListFactory implements Factory<List<ReportInfo.QuestionListBean>> {
  @Override
  public List<ReportInfo.QuestionListBean> get() {
    return provideReportQuestionList();
  }

  public static ReportQuestionListFactory create() {
    // Every call returns the same instance, which is created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  // The factory is shared, but each call still yields a distinct list.
  public static List<ReportInfo.QuestionListBean> provideReportQuestionList() {
    return Preconditions.checkNotNull(ReportResultModule.provideReportQuestionList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ReportQuestionListFactory INSTANCE = new ReportQuestionListFactory();
  }
}
