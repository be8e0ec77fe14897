package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Assigns the model's package-private fields directly, after the factory has constructed it.
 */
public final class MyMeetingModelMembersInjector {
  public MyMeetingModelMembersInjector() {
  }

  public static void injectGson(MyMeetingModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MyMeetingModel instance, Application application) {
    instance.application = application;
  }
}
