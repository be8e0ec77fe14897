/*
 * Sets Gson and Application on a ModifyPasswordModel's package-visible fields;
 * ModifyPasswordModel_Factory calls both right after construction.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class ModifyPasswordModel_MembersInjector {
  public static void injectGson(ModifyPasswordModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ModifyPasswordModel instance, Application application) {
    instance.application = application;
  }
}
