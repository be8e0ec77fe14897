/*
 * Declares injection for ContactTabFragment and a builder that takes a ContactPlaceholderView and
 * the AppComponent before build returns the component.
 */
package com.talrivex.modulecontacts.di;

import com.talrivex.modulecontacts.contract.ContactPlaceholderView;
import com.talrivex.modulecontacts.mvp.ui.fragment.ContactTabFragment;

public interface ContactTabComponent {
  void inject(ContactTabFragment fragment);

  interface Builder {

    Builder module(ContactPlaceholderView module);

    Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    ContactTabComponent build();
  }
}
