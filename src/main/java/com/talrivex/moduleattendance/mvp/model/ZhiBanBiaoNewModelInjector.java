/*
 * Writes a Gson and an Application directly into fields of a ZhiBanBiaoNewModel; nothing is
 * checked, so a null argument is stored as null.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class ZhiBanBiaoNewModelInjector {
    public static void injectGson(ZhiBanBiaoNewModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(ZhiBanBiaoNewModel instance, Application application) {
        instance.application = application;
    }
}
