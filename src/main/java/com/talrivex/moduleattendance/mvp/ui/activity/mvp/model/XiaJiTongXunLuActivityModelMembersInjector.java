/*
 * Plain static assignments into the model's package-private gson and application fields. They
 * perform no null check, and a second call replaces the first value.
 */
package com.talrivex.moduleattendance.mvp.ui.activity.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class XiaJiTongXunLuActivityModelMembersInjector {
  public static void injectGson(XiaJiTongXunLuActivityModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(XiaJiTongXunLuActivityModel instance,
      Application application) {
    instance.application = application;
  }
}
