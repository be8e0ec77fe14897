/*
 * Sets Gson and Application on a ModuleIntroModel's package-visible fields;
 * ModuleIntroModel_Factory calls both just after construction.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class ModuleIntroModel_MembersInjector {
  public static void injectGson(ModuleIntroModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ModuleIntroModel instance, Application application) {
    instance.application = application;
  }
}
