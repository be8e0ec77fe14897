/*
 * Sets MainTabModel's package-private gson and application fields directly, which works because
 * both classes share this package.
 */
package com.talrivex.zwtcontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainTabModelMembersInjector {
  public static void injectGson(MainTabModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MainTabModel instance, Application application) {
    instance.application = application;
  }
}
