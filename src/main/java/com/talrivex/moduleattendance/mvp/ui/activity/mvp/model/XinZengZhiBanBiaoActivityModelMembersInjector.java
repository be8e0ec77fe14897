/*
 * Assigns gson and application on an already constructed model by direct field writes, with no
 * null checks. A later call overwrites an earlier one.
 */
package com.talrivex.moduleattendance.mvp.ui.activity.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class XinZengZhiBanBiaoActivityModelMembersInjector {
  public static void injectGson(XinZengZhiBanBiaoActivityModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(XinZengZhiBanBiaoActivityModel instance,
      Application application) {
    instance.application = application;
  }
}
