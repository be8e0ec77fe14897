/*
 * Declares the injector for ReportFillActivity and its builder, which collects a MainTabView and
 * the app-wide AppComponent before build creates the component.
 */
package com.talrivex.zwtcontacts.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.zwtcontacts.contract.MainTabView;
import com.talrivex.zwtcontacts.mvp.ui.activity.ReportFillActivity;

public interface ReportFillComponent {
  void inject(ReportFillActivity activity);

  interface Builder {
    Builder view(MainTabView view);

    Builder appComponent(AppComponent appComponent);

    ReportFillComponent build();
  }
}
