package com.talrivex.modulemine.mvp.ui.activity;

import com.talrivex.modulemine.mvp.ui.adapter.FuncModuleAdapter;

/** Sets the adapters that the component hands to AllModuleActivity: the user's modules, then all modules. */
public final class AllModuleActivityFields {
  public static void setPrimaryAdapter(AllModuleActivity instance, FuncModuleAdapter moduleAdapter) {
    instance.moduleAdapter = moduleAdapter;
  }

  public static void setSecondaryAdapter(AllModuleActivity instance, FuncModuleAdapter allModuleAdapter) {
    instance.allModuleAdapter = allModuleAdapter;
  }
}
