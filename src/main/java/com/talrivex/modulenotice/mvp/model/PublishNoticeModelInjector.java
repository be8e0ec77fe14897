/*
 * Static setters that write a Gson or an Application into a PublishNoticeModel's fields; a null
 * instance throws NullPointerException.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class PublishNoticeModelInjector {

  public static void setGson(PublishNoticeModel instance, Gson gson) {
      instance.gson = gson;
  }

  public static void setApplication(PublishNoticeModel instance, Application application) {
      instance.application = application;
  }
}
