/*
 * Assigns Gson and Application to an already built SwjAllFuncModuleModel through direct writes to
 * its package-visible fields.
 */
package com.talrivex.workplatform.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class SwjAllFuncModuleModelMembersInjector {
  public static void injectGson(SwjAllFuncModuleModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SwjAllFuncModuleModel instance, Application application) {
    instance.application = application;
  }
}
