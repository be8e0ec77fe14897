/*
 * A builder collects the PoorTownContract view and the AppComponent, and build() returns the
 * component whose inject fills a PoorTownActivity's dependencies.
 */
package com.talrivex.moduleliftpoverty.di.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleliftpoverty.mvp.contract.PoorTownContract;
import com.talrivex.moduleliftpoverty.mvp.ui.activity.PoorTownActivity;

/**
 * Injection contract for PoorTownActivity.
 */
public interface PoorTownComponent {

  void inject(PoorTownActivity activity);

  interface Builder {
    Builder view(PoorTownContract.PoorTownView view);
    Builder appComponent(AppComponent appComponent);
    PoorTownComponent build();
  }
}
