/*
 * Assigns the package-private gson and application fields of a ForgetPwdModel that is already
 * built, with one static setter per field.
 */
package com.talrivex.modulelogin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class ForgetPwdModel_MembersInjector {
  public static void injectGson(ForgetPwdModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ForgetPwdModel instance, Application application) {
    instance.application = application;
  }
}
