/*
 * Assigns Gson and Application into a SearchMobileContactModel's package-visible fields, one
 * static method per dependency, without checking for null.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class SearchMobileContactModelMembersInjector {
  public static void injectGson(SearchMobileContactModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SearchMobileContactModel instance, Application application) {
    instance.application = application;
  }
}
