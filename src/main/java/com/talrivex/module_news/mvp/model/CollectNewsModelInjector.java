/*
 * Sets the model's package-private injected fields directly, which works only because this class
 * sits in the same package as CollectNewsModel.
 */
package com.talrivex.module_news.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class CollectNewsModelInjector {
  public static void injectGson(CollectNewsModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CollectNewsModel instance, Application application) {
    instance.application = application;
  }
}
