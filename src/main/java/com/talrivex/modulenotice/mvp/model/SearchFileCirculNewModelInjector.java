/*
 * Static setters that store Gson and the Application on a SearchFileCirculNewModel after its
 * constructor has run.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class SearchFileCirculNewModelInjector {
  public static void injectGson(SearchFileCirculNewModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SearchFileCirculNewModel instance, Application application) {
    instance.application = application;
  }
}
