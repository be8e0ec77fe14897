/*
 * Sets Gson and Application on a ContactLableListModel's package-visible fields;
 * ContactLableListModel_Factory calls both immediately after construction.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class ContactLableListModel_MembersInjector {
  public static void injectGson(ContactLableListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ContactLableListModel instance, Application application) {
    instance.application = application;
  }
}
