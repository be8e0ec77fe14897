/*
 * Static setters that assign a Gson or an Application to a GwdbDetailModel's fields; a null
 * instance throws NullPointerException.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class GwdbDetailModelInjector {

  public static void setGson(GwdbDetailModel instance, Gson gson) {
      instance.gson = gson;
  }

  public static void setApplication(GwdbDetailModel instance, Application application) {
      instance.application = application;
  }
}
