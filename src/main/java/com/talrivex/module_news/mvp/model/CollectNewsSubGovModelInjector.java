/*
 * Static setters that write a Gson and an Application straight into the matching fields of an
 * already built CollectNewsSubGovModel.
 */
package com.talrivex.module_news.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class CollectNewsSubGovModelInjector {
  public static void injectGson(CollectNewsSubGovModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CollectNewsSubGovModel instance, Application application) {
    instance.application = application;
  }
}
