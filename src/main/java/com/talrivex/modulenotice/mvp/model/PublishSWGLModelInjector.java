package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class PublishSWGLModelInjector {

  public static void injectGson(PublishSWGLModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PublishSWGLModel instance, Application application) {
    instance.application = application;
  }
}
