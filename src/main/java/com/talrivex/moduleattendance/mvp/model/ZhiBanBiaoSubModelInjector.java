/*
 * Assigns the given Gson and Application to fields of a ZhiBanBiaoSubModel by plain assignment,
 * storing null if null is passed.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class ZhiBanBiaoSubModelInjector {
    public static void injectGson(ZhiBanBiaoSubModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(ZhiBanBiaoSubModel instance, Application application) {
        instance.application = application;
    }
}
