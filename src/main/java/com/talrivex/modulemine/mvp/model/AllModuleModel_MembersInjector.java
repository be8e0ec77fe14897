/*
 * Sets Gson and Application on an AllModuleModel's package-visible fields; AllModuleModel_Factory
 * calls both right after construction.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class AllModuleModel_MembersInjector {
  public static void injectGson(AllModuleModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(AllModuleModel instance, Application application) {
    instance.application = application;
  }
}
