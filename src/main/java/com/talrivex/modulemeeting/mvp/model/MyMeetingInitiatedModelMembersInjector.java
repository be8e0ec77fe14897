/*
 * Writes MyMeetingInitiatedModel's two package-private fields directly; this only compiles because
 * the injector shares the model's package.
 */
package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class MyMeetingInitiatedModelMembersInjector {
  public MyMeetingInitiatedModelMembersInjector() {
  }

  public static void injectGson(MyMeetingInitiatedModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MyMeetingInitiatedModel instance, Application application) {
    instance.application = application;
  }
}
