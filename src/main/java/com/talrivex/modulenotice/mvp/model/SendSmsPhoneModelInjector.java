/*
 * Static setters that assign a Gson or an Application to a SendSmsPhoneModel's fields; a null
 * instance throws NullPointerException.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class SendSmsPhoneModelInjector {

  public static void setGson(SendSmsPhoneModel instance, Gson gson) {
      instance.gson = gson;
  }

  public static void setApplication(SendSmsPhoneModel instance, Application application) {
      instance.application = application;
  }
}
