/*
 * Static setters that assign a Gson or an Application to a NoticeModel's fields; a null instance
 * throws NullPointerException.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class NoticeModelInjector {

  public static void setGson(NoticeModel instance, Gson gson) {
      instance.gson = gson;
  }

  public static void setApplication(NoticeModel instance, Application application) {
      instance.application = application;
  }
}
