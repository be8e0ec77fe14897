/*
 * Declares injection for MainActivity and a builder that takes an ActivityView and the
 * AppComponent, with build returning the component.
 */
package com.talrivex.modulecontacts.di;

import com.talrivex.modulecontacts.contract.ActivityView;
import com.talrivex.modulecontacts.mvp.ui.activity.MainActivity;

public interface MainComponent {
  void inject(MainActivity activity);

  interface Builder {

    Builder module(ActivityView module);

    Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    MainComponent build();
  }
}
