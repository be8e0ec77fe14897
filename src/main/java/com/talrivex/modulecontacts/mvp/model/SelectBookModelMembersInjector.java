/*
 * Sets SelectBookModel's gson and application by plain field writes, which requires these fields
 * to stay non-private in this package.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class SelectBookModelMembersInjector {
  public static void injectGson(SelectBookModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SelectBookModel instance, Application application) {
    instance.application = application;
  }
}
