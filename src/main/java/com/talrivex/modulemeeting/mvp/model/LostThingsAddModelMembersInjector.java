/*
 * Field setters for LostThingsAddModel; because they assign instance fields directly, those fields
 * must be reachable from this package.
 */
package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class LostThingsAddModelMembersInjector {
  public LostThingsAddModelMembersInjector() {
  }

  public static void injectGson(LostThingsAddModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(LostThingsAddModel instance, Application application) {
    instance.application = application;
  }
}
