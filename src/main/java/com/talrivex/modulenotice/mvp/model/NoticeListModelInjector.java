/*
 * Static setters that fill a NoticeListModel's gson and application fields after construction;
 * neither checks for null.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class NoticeListModelInjector {
  public static void injectGson(NoticeListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(NoticeListModel instance, Application application) {
    instance.application = application;
  }
}
