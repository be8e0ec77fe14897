/*
 * Declares injection for MobileContactActivity and a builder that takes a PermissionTipView and
 * the AppComponent before build returns the component.
 */
package com.talrivex.modulecontacts.di;

import com.talrivex.modulecontacts.contract.PermissionTipView;
import com.talrivex.modulecontacts.mvp.ui.activity.MobileContactActivity;

public interface MobileContactComponent {
  void inject(MobileContactActivity activity);

  interface Builder {

    Builder module(PermissionTipView module);

    Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    MobileContactComponent build();
  }
}
