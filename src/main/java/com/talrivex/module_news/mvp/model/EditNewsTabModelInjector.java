/*
 * Two static setters that store a Gson and an Application in the fields of an existing
 * EditNewsTabModel.
 */
package com.talrivex.module_news.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class EditNewsTabModelInjector {
  public static void injectGson(EditNewsTabModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(EditNewsTabModel instance, Application application) {
    instance.application = application;
  }
}
