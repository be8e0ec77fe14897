/*
 * Sets Gson and Application on a ContactLableDetailModel's package-visible fields;
 * ContactLableDetailModel_Factory calls both right after construction.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class ContactLableDetailModel_MembersInjector {
  public static void injectGson(ContactLableDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ContactLableDetailModel instance, Application application) {
    instance.application = application;
  }
}
