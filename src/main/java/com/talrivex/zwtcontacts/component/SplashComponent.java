/*
 * Declares the splash injector that DaggerSplashComponent implements. Its builder needs a
 * SplashView and an AppComponent, both set and non-null, before build.
 */
package com.talrivex.zwtcontacts.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.zwtcontacts.contract.SplashView;
import com.talrivex.zwtcontacts.mvp.ui.activity.SplashActivity;

public interface SplashComponent {
  void inject(SplashActivity activity);

  interface Builder {
    Builder module(SplashView module);

    Builder appComponent(AppComponent appComponent);

    SplashComponent build();
  }
}
