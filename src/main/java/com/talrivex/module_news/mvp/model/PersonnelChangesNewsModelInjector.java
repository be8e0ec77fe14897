/*
 * Static setters that write a Gson and an Application into the corresponding fields of an existing
 * PersonnelChangesNewsModel instance.
 */
package com.talrivex.module_news.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class PersonnelChangesNewsModelInjector {
  public static void injectGson(PersonnelChangesNewsModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PersonnelChangesNewsModel instance, Application application) {
    instance.application = application;
  }
}
