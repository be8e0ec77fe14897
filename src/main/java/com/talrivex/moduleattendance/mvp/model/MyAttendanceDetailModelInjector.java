/*
 * Writes a Gson and an Application straight into fields of an existing MyAttendanceDetailModel,
 * with no null check, so each value is stored as passed.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class MyAttendanceDetailModelInjector {
    public static void injectGson(MyAttendanceDetailModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(MyAttendanceDetailModel instance, Application application) {
        instance.application = application;
    }
}
