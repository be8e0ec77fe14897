/*
 * Declares the injector for SearchMobileContactActivity and its builder, which needs the
 * AppComponent and a PermissionView before build() returns the component.
 */
package com.talrivex.modulecontacts.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulecontacts.contract.PermissionView;
import com.talrivex.modulecontacts.mvp.ui.activity.SearchMobileContactActivity;

public interface SearchMobileContactComponent {
  void inject(SearchMobileContactActivity activity);

  interface Builder {
    Builder appComponent(AppComponent appComponent);
    Builder module(PermissionView module);

    SearchMobileContactComponent build();
  }
}
