package com.talrivex.modulecontacts.di;

import com.talrivex.modulecontacts.contract.WorkSchedulingView;
import com.talrivex.modulecontacts.mvp.ui.activity.SelectContact4Activity;

/**
 * Injects SelectContact4Activity. build() requires both a WorkSchedulingView and the app component.
 */
public interface SelectContact4Component {
  void inject(SelectContact4Activity activity);

  interface Builder {
    Builder selectContact4Module(WorkSchedulingView module);

    Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    SelectContact4Component build();
  }
}
