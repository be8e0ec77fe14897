/*
 * Assigns the package-private gson and application fields of WorkDynamicModel directly, which
 * works only because it shares the model's package.
 */
package com.talrivex.moduleworkdynamic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

@SuppressWarnings("ALL")
public final class WorkDynamicModel_MembersInjector {
  public static void injectGson(WorkDynamicModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(WorkDynamicModel instance, Application application) {
    instance.application = application;
  }
}
