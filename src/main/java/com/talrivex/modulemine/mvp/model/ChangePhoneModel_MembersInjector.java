/*
 * Sets Gson and Application on a ChangePhoneModel's package-visible fields;
 * ChangePhoneModel_Factory calls both just after construction.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class ChangePhoneModel_MembersInjector {
  public static void injectGson(ChangePhoneModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ChangePhoneModel instance, Application application) {
    instance.application = application;
  }
}
