/*
 * Declares injection for EditMyInfoActivity and a builder that takes an EmptyContactView and the
 * AppComponent, with build returning the component.
 */
package com.talrivex.modulecontacts.di;

import com.talrivex.modulecontacts.contract.EmptyContactView;
import com.talrivex.modulecontacts.mvp.ui.activity.EditMyInfoActivity;

public interface EditMyInfoComponent {
  void inject(EditMyInfoActivity activity);

  interface Builder {

    Builder module(EmptyContactView module);

    Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    EditMyInfoComponent build();
  }
}
