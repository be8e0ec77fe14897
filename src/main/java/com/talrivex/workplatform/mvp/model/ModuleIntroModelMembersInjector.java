/*
 * Sets the Gson and Application of an already constructed ModuleIntroModel by assigning its
 * package-visible fields directly.
 */
package com.talrivex.workplatform.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class ModuleIntroModelMembersInjector {
  public static void injectGson(ModuleIntroModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ModuleIntroModel instance, Application application) {
    instance.application = application;
  }
}
