/*
 * Static setters that write a Gson or an Application into a FilecirculDetailModel's fields;
 * passing a null instance throws NullPointerException.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class FilecirculDetailModelInjector {

  public static void setGson(FilecirculDetailModel instance, Gson gson) {
      instance.gson = gson;
  }

  public static void setApplication(FilecirculDetailModel instance, Application application) {
      instance.application = application;
  }
}
