/*
 * A builder takes the family-info view and the AppComponent, and its build() yields a component
 * whose inject fills a FamilyInfoActivity's members.
 */
package com.talrivex.moduleliftpoverty.dagger.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleliftpoverty.mvp.contract.FamilyInfoContract;
import com.talrivex.moduleliftpoverty.mvp.ui.activity.FamilyInfoActivity;

/**
 * Injection contract for FamilyInfoActivity.
 */
public interface LiftPovertyComponent {

  void inject(FamilyInfoActivity activity);

  interface Builder {
    Builder view(FamilyInfoContract.FamilyInfoView view);
    Builder appComponent(AppComponent appComponent);
    LiftPovertyComponent build();
  }
}
