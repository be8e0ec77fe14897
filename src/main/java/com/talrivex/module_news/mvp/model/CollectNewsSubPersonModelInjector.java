/*
 * Static setters that assign a Gson and an Application directly to the fields of an already
 * constructed CollectNewsSubPersonModel.
 */
package com.talrivex.module_news.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class CollectNewsSubPersonModelInjector {
  public static void injectGson(CollectNewsSubPersonModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CollectNewsSubPersonModel instance, Application application) {
    instance.application = application;
  }
}
