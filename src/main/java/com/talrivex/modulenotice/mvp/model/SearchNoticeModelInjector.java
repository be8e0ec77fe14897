/*
 * Static setters that assign a Gson or an Application to a SearchNoticeModel's fields; a null
 * instance throws NullPointerException.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class SearchNoticeModelInjector {

  public static void setGson(SearchNoticeModel instance, Gson gson) {
      instance.gson = gson;
  }

  public static void setApplication(SearchNoticeModel instance, Application application) {
      instance.application = application;
  }
}
