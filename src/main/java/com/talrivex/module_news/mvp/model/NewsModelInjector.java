/*
 * Static setters that assign the gson and application fields of an existing NewsModel without
 * checking either value.
 */
package com.talrivex.module_news.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class NewsModelInjector {
  public static void injectGson(NewsModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(NewsModel instance, Application application) {
    instance.application = application;
  }
}
