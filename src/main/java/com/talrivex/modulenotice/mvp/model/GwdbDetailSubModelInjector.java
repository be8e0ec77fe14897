/*
 * Static helpers that set the gson and application fields of an existing GwdbDetailSubModel. Null
 * arguments are stored unchanged.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class GwdbDetailSubModelInjector {

  public static void injectGson(GwdbDetailSubModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(GwdbDetailSubModel instance, Application application) {
    instance.application = application;
  }
}
