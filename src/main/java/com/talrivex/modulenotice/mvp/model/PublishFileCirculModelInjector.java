/*
 * Static setters that write a Gson or an Application directly into a PublishFileCirculModel's
 * fields; a null instance throws NullPointerException.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class PublishFileCirculModelInjector {

  public static void setGson(PublishFileCirculModel instance, Gson gson) {
      instance.gson = gson;
  }

  public static void setApplication(PublishFileCirculModel instance, Application application) {
      instance.application = application;
  }
}
