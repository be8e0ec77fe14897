/*
 * Two static setters write the model's gson and application fields directly. They accept any
 * value, null included, and keep no state.
 */
package com.talrivex.moduleattendance.mvp.ui.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class ZhiBanBiaoTongXunLuSubFragmentModel_MembersInjector {

  public static void injectGson(ZhiBanBiaoTongXunLuSubFragmentModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ZhiBanBiaoTongXunLuSubFragmentModel instance,
      Application application) {
    instance.application = application;
  }
}
