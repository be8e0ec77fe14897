/*
 * Assigns a Gson and an Application directly into fields of a MyAttendanceModel, with no null
 * check, so either value is stored exactly as given.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class MyAttendanceModelInjector {
    public static void injectGson(MyAttendanceModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(MyAttendanceModel instance, Application application) {
        instance.application = application;
    }
}
