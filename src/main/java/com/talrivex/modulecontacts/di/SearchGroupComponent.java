/*
 * Declares the injector for SearchGroupActivity and its builder, which needs the AppComponent and
 * a ContactSearchInputView before build() returns the component.
 */
package com.talrivex.modulecontacts.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulecontacts.contract.ContactSearchInputView;
import com.talrivex.modulecontacts.mvp.ui.activity.SearchGroupActivity;

public interface SearchGroupComponent {
  void inject(SearchGroupActivity activity);

  interface Builder {
    Builder appComponent(AppComponent appComponent);
    Builder module(ContactSearchInputView module);

    SearchGroupComponent build();
  }
}
