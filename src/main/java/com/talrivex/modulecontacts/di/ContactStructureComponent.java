/*
 * Declares injection for ContactStructureActivity and a builder that takes a BookContactView and
 * the AppComponent, with build producing the finished component.
 */
package com.talrivex.modulecontacts.di;

import com.talrivex.modulecontacts.contract.BookContactView;
import com.talrivex.modulecontacts.mvp.ui.activity.ContactStructureActivity;

public interface ContactStructureComponent {
  void inject(ContactStructureActivity activity);

  interface Builder {

    Builder module(BookContactView module);

    Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    ContactStructureComponent build();
  }
}
