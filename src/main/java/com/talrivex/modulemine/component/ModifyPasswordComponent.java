/*
 * Declares injection for ModifyPasswordActivity and a builder that needs a MineBaseView and an
 * AppComponent before build().
 */
package com.talrivex.modulemine.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.mvp.contract.MineBaseView;
import com.talrivex.modulemine.mvp.ui.activity.ModifyPasswordActivity;

public interface ModifyPasswordComponent {
 void inject(ModifyPasswordActivity activity);

 /**
  * Each setter returns the builder, so the calls can be chained before build().
  */
 public interface ModifyPasswordComponentBuilder {
  ModifyPasswordComponent.ModifyPasswordComponentBuilder module(MineBaseView module);

  ModifyPasswordComponent.ModifyPasswordComponentBuilder appComponent(AppComponent appComponent);

  ModifyPasswordComponent build();
 }
}
