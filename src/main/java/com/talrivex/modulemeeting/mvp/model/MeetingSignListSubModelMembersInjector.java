/*
 * Static setters for MeetingSignListSubModel's package-private gson and application fields; the
 * factory calls both after constructing the model.
 */
package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class MeetingSignListSubModelMembersInjector {
  public MeetingSignListSubModelMembersInjector() {
  }

  public static void injectGson(MeetingSignListSubModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MeetingSignListSubModel instance, Application application) {
    instance.application = application;
  }
}
