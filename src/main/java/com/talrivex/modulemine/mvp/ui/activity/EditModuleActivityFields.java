package com.talrivex.modulemine.mvp.ui.activity;

import com.talrivex.modulemine.mvp.ui.adapter.FuncModuleAdapter;

/** Sets the adapters that the component hands to EditModuleActivity: the user's modules, then all modules. */
public final class EditModuleActivityFields {
  public static void setPrimaryAdapter(EditModuleActivity instance, FuncModuleAdapter myModuleAdapter) {
    instance.myModuleAdapter = myModuleAdapter;
  }

  public static void setSecondaryAdapter(EditModuleActivity instance, FuncModuleAdapter allModuleAdapter) {
    instance.allModuleAdapter = allModuleAdapter;
  }
}
