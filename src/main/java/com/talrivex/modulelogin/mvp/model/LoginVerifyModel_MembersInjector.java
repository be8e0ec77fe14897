/*
 * Sets the package-private gson and application fields of a LoginVerifyModel that is already
 * built, with one static method per field.
 */
package com.talrivex.modulelogin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class LoginVerifyModel_MembersInjector {
  public static void injectGson(LoginVerifyModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(LoginVerifyModel instance, Application application) {
    instance.application = application;
  }
}
