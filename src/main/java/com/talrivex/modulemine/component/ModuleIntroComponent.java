/*
 * Declares injection for ModuleIntroActivity and a builder taking a PhoneView and an AppComponent.
 */
package com.talrivex.modulemine.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.mvp.contract.PhoneView;
import com.talrivex.modulemine.mvp.ui.activity.ModuleIntroActivity;

public interface ModuleIntroComponent {
 void inject(ModuleIntroActivity activity);

 /**
  * The setters return the builder for chaining, and build() yields the component.
  */
 public interface ModuleIntroComponentBuilder {
  ModuleIntroComponent.ModuleIntroComponentBuilder module(PhoneView module);

  ModuleIntroComponent.ModuleIntroComponentBuilder appComponent(AppComponent appComponent);

  ModuleIntroComponent build();
 }
}
