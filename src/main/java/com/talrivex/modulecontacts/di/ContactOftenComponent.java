/*
 * Declares the injection entry point for ContactOftenFragment and a builder that takes a
 * ContactProgressView and the AppComponent before build returns the component.
 */
package com.talrivex.modulecontacts.di;

import com.talrivex.modulecontacts.contract.ContactProgressView;
import com.talrivex.modulecontacts.mvp.ui.fragment.ContactOftenFragment;

public interface ContactOftenComponent {
  void inject(ContactOftenFragment fragment);

  interface Builder {

    Builder module(ContactProgressView module);

    Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    ContactOftenComponent build();
  }
}
