/*
 * Declares the injector for MainTabActivity and its builder, which takes a PlainView and the
 * app-wide AppComponent before build returns a component.
 */
package com.talrivex.zwtcontacts.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.zwtcontacts.contract.PlainView;
import com.talrivex.zwtcontacts.mvp.ui.activity.MainTabActivity;

public interface MainTabComponent {
  void inject(MainTabActivity activity);

  interface Builder {
    Builder view(PlainView view);

    Builder appComponent(AppComponent appComponent);

    MainTabComponent build();
  }
}
