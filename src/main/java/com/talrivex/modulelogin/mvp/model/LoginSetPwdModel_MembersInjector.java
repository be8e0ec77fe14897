/*
 * Writes the package-private gson and application fields of a LoginSetPwdModel that is already
 * built, with one static setter for each.
 */
package com.talrivex.modulelogin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class LoginSetPwdModel_MembersInjector {
  public static void injectGson(LoginSetPwdModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(LoginSetPwdModel instance, Application application) {
    instance.application = application;
  }
}
