/*
 * Static setters that write a Gson or an Application into a NoticeListNewModel's fields; a null
 * instance throws NullPointerException.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class NoticeListNewModelInjector {

  public static void setGson(NoticeListNewModel instance, Gson gson) {
      instance.gson = gson;
  }

  public static void setApplication(NoticeListNewModel instance, Application application) {
      instance.application = application;
  }
}
