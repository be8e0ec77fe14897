/*
 * Static setters that assign a Gson and an Application to the fields of an already built
 * SearchNewsModel.
 */
package com.talrivex.module_news.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class SearchNewsModelInjector {
  public static void injectGson(SearchNewsModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SearchNewsModel instance, Application application) {
    instance.application = application;
  }
}
