/*
 * Sets the package-private gson and application fields of a LoginModel that is already built, one
 * static method per field.
 */
package com.talrivex.modulelogin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class LoginModel_MembersInjector {
  public static void injectGson(LoginModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(LoginModel instance, Application application) {
    instance.application = application;
  }
}
