/*
 * Declares injection for ManagerListActivity and a builder that takes a ContactHeaderView and the
 * AppComponent, with build returning the component.
 */
package com.talrivex.modulecontacts.di;

import com.talrivex.modulecontacts.contract.ContactHeaderView;
import com.talrivex.modulecontacts.mvp.ui.activity.ManagerListActivity;

public interface ManagerListComponent {
  void inject(ManagerListActivity activity);

  interface Builder {

    Builder module(ContactHeaderView module);

    Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    ManagerListComponent build();
  }
}
