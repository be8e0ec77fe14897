/*
 * Static setters that write Gson and the Application into a SearchFileCirculModel's fields once it
 * has been constructed.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class SearchFileCirculModelInjector {
  public static void injectGson(SearchFileCirculModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SearchFileCirculModel instance, Application application) {
    instance.application = application;
  }
}
