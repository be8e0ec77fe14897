/*
 * Sets Gson and Application on a ReportSuggestModel's package-visible fields;
 * ReportSuggestModel_Factory calls both right after construction.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class ReportSuggestModel_MembersInjector {
  public static void injectGson(ReportSuggestModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ReportSuggestModel instance, Application application) {
    instance.application = application;
  }
}
