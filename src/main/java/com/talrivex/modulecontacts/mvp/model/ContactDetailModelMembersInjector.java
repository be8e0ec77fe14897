/*
 * Assigns Gson and Application straight into ContactDetailModel's non-private fields, which works
 * only because both classes share this package.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class ContactDetailModelMembersInjector {
  public static void injectGson(ContactDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ContactDetailModel instance, Application application) {
    instance.application = application;
  }
}
