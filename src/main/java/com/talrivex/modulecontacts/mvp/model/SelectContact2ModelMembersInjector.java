/*
 * Injects Gson and Application into SelectContact2Model by writing its package-visible fields
 * directly, with no null checks.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class SelectContact2ModelMembersInjector {
  public static void injectGson(SelectContact2Model instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SelectContact2Model instance, Application application) {
    instance.application = application;
  }
}
