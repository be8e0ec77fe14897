package com.talrivex.modulecontacts.di;

import com.talrivex.modulecontacts.contract.ContactListView;
import com.talrivex.modulecontacts.mvp.ui.activity.SelectContact2Activity;

/**
 * Injects SelectContact2Activity. build() requires both a ContactListView and the app component.
 */
public interface SelectContact2Component {
  void inject(SelectContact2Activity activity);

  interface Builder {
    Builder selectContact2Module(ContactListView module);

    Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    SelectContact2Component build();
  }
}
