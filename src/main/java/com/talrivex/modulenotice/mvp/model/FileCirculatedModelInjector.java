/*
 * Static setters that assign a Gson or an Application directly to a FileCirculatedModel's fields;
 * a null instance throws NullPointerException.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class FileCirculatedModelInjector {

  public static void setGson(FileCirculatedModel instance, Gson gson) {
      instance.gson = gson;
  }

  public static void setApplication(FileCirculatedModel instance, Application application) {
      instance.application = application;
  }
}
