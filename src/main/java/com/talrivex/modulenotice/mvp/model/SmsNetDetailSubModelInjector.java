/*
 * Static setters that write a Gson or an Application into a SmsNetDetailSubModel's fields; a null
 * instance throws NullPointerException.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class SmsNetDetailSubModelInjector {

  public static void setGson(SmsNetDetailSubModel instance, Gson gson) {
      instance.gson = gson;
  }

  public static void setApplication(SmsNetDetailSubModel instance, Application application) {
      instance.application = application;
  }
}
