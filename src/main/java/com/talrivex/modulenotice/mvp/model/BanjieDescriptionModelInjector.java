/*
 * Static setters that write a Gson or an Application straight into a BanjieDescriptionModel's
 * fields; a null instance throws NullPointerException.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class BanjieDescriptionModelInjector {

  public static void setGson(BanjieDescriptionModel instance, Gson gson) {
      instance.gson = gson;
  }

  public static void setApplication(BanjieDescriptionModel instance, Application application) {
      instance.application = application;
  }
}
