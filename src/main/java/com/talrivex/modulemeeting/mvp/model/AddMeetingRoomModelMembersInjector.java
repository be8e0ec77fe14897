/*
 * Static setters that write an AddMeetingRoomModel's gson and application fields directly; the
 * factory calls both right after construction.
 */
package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class AddMeetingRoomModelMembersInjector {
  public AddMeetingRoomModelMembersInjector() {
  }

  public static void injectGson(AddMeetingRoomModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(AddMeetingRoomModel instance, Application application) {
    instance.application = application;
  }
}
