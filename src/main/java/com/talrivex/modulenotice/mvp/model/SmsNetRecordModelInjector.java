/*
 * Static setters that assign a Gson or an Application to a SmsNetRecordModel's fields; a null
 * instance throws NullPointerException.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class SmsNetRecordModelInjector {

  public static void setGson(SmsNetRecordModel instance, Gson gson) {
      instance.gson = gson;
  }

  public static void setApplication(SmsNetRecordModel instance, Application application) {
      instance.application = application;
  }
}
