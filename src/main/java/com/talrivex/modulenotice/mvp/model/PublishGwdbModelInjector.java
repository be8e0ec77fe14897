/*
 * Static setters that assign a Gson or an Application to a PublishGwdbModel's fields; a null
 * instance throws NullPointerException.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class PublishGwdbModelInjector {

  public static void setGson(PublishGwdbModel instance, Gson gson) {
      instance.gson = gson;
  }

  public static void setApplication(PublishGwdbModel instance, Application application) {
      instance.application = application;
  }
}
