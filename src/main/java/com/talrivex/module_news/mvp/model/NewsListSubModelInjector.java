/*
 * Static setters that place a Gson and an Application into the fields of an already built
 * NewsListSubModel.
 */
package com.talrivex.module_news.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class NewsListSubModelInjector {
  public static void injectGson(NewsListSubModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(NewsListSubModel instance, Application application) {
    instance.application = application;
  }
}
