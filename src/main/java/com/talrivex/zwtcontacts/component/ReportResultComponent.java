/*
 * Declares the report result injector that DaggerReportResultComponent implements. Its builder
 * needs a MainHeadView and an AppComponent, both set and non-null, before build.
 */
package com.talrivex.zwtcontacts.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.zwtcontacts.contract.MainHeadView;
import com.talrivex.zwtcontacts.mvp.ui.activity.ReportResultActivity;

public interface ReportResultComponent {
  void inject(ReportResultActivity activity);

  interface Builder {
    Builder module(MainHeadView module);

    Builder appComponent(AppComponent appComponent);

    ReportResultComponent build();
  }
}
