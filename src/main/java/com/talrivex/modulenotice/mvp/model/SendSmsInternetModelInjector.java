/*
 * Static setters that write a Gson or an Application into a SendSmsInternetModel's fields; a null
 * instance throws NullPointerException.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class SendSmsInternetModelInjector {

  public static void setGson(SendSmsInternetModel instance, Gson gson) {
      instance.gson = gson;
  }

  public static void setApplication(SendSmsInternetModel instance, Application application) {
      instance.application = application;
  }
}
