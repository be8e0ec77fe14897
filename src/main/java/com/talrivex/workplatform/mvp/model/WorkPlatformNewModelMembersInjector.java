/*
 * Fills in the Gson and Application fields of an existing WorkPlatformNewModel by plain
 * assignment, without any checks.
 */
package com.talrivex.workplatform.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class WorkPlatformNewModelMembersInjector {
  public static void injectGson(WorkPlatformNewModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(WorkPlatformNewModel instance, Application application) {
    instance.application = application;
  }
}
